/*
 * Pairs each format the app can draw with the ZXing format handed to the encoder and a readable
 * title.
 */
package qrcode.barcode.scannergold.model;

import com.google.zxing.BarcodeFormat;

/**
 * The formats a code can be created in. Names are stored in the preferences, so they must stay.
 */
public enum CodeFormat {
    /**
     * The title is shown on the format button and is appended to the failure dialog's title, as
     * CreateTest checks.
     */
    QR_CODE(BarcodeFormat.QR_CODE, "QR Code"),
    CODE_128(BarcodeFormat.CODE_128, "Code 128");

    public final BarcodeFormat format;
    public final String title;

    CodeFormat(BarcodeFormat format, String title) {
        this.format = format;
        this.title = title;
    }
}
