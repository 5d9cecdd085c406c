/*
 * A title and value pair that Helper.format builds for each non-empty field it reads.
 */
package qrcode.barcode.scannergold.model;

/**
 * One labelled field of a code's content, e.g. "SSID" and "Home".
 */
public class PairData {

    public String title;
    public String data;

    public PairData(String title, String data) {
        this.title = title;
        this.data = data;
    }
}
