/*
 * Takes a title from the field that best names each content type, falls back to the content's
 * first line, and caps the result at 50 characters.
 */
package qrcode.barcode.scannergold.utils;

import android.text.TextUtils;

import qrcode.barcode.scannergold.model.CodeType;

/**
 * A short title of a code's content for the history list.
 */
public class DataTitle {

    private static final int MAX_LENGTH = 50;

    /**
     * Example: a vCard with no FN line but TEL:123 gives 123, and a WiFi code gives its S field;
     * URL and Text have no branch and give their first line.
     */
    public static String extractTitle(CodeType type, String data) {
        String title = null;
        if (type == CodeType.Contact) {
            title = Helper.lineValue(data, "FN");
            if (TextUtils.isEmpty(title)) {
                title = Helper.lineValue(data, "TEL");
            }
        } else if (type == CodeType.Event) {
            title = Helper.lineValue(data, "SUMMARY");
        } else if (type == CodeType.WiFi) {
            title = Helper.wifiValue(data, "S");
        } else if (type == CodeType.Email || type == CodeType.SMS || type == CodeType.Phone || type == CodeType.Location) {
            title = Helper.afterScheme(data);
        }
        if (TextUtils.isEmpty(title)) {
            title = data.trim().split("\n")[0];
        }
        // A 60-character title becomes its first 50 characters plus an ellipsis, 51 characters in
        // all.
        return title.length() > MAX_LENGTH ? title.substring(0, MAX_LENGTH) + "…" : title;
    }
}
