/*
 * Maps content to a CodeType by its lowercased prefix, checked in a fixed order, with Text for
 * anything unmatched, including empty content.
 */
package qrcode.barcode.scannergold.utils;

import java.util.Locale;

import qrcode.barcode.scannergold.model.CodeType;

/**
 * Tells a code's content type from its scheme or prefix, as the Create page writes them.
 */
public class DataTypeDetector {

    public static CodeType detectQRCodeData(String data) {
        String text = data.trim().toLowerCase(Locale.ROOT);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return CodeType.URL;
        } else if (text.startsWith("mailto:")) {
            return CodeType.Email;
        } else if (text.startsWith("begin:vcard")) {
            return CodeType.Contact;
        } else if (text.startsWith("begin:vevent")) {
            return CodeType.Event;
        } else if (text.startsWith("smsto:")) {
            return CodeType.SMS;
        } else if (text.startsWith("tel:")) {
            return CodeType.Phone;
        } else if (text.startsWith("wifi:")) {
            return CodeType.WiFi;
        } else if (text.startsWith("geo:")) {
            return CodeType.Location;
        }
        return CodeType.Text;
    }
}
