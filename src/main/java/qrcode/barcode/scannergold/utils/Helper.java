/*
 * Parses the text forms the Create page writes (vCard and vEvent lines, WIFI: fields and scheme:
 * values) into labelled fields for display and into an Intent for another app. lineValue,
 * wifiValue and afterScheme are the shared readers. format turns their results into PairData and
 * skips empty values, while chooser puts the same values into intent extras. Event dates are
 * stored in the UTC form of Tools.utcFormat and are shown in local time.
 */
package qrcode.barcode.scannergold.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.PairData;

/**
 * Reads the fields of a code's content, as the Create page writes them, and opens it with
 * another app.
 */
public class Helper {

    // Opens the content with a matching app through a chooser.
    public static void chooser(Activity activity, CodeType type, String data) {
        Intent intent;
        switch (type) {
            case URL:
            case Location:
                // Only the trimmed text is parsed as the URI, so surrounding whitespace or a
                // trailing newline does not end up in it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.trim()));
                break;
            case Email:
            case SMS:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(data.trim()));
                break;
            case Phone:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(data.trim()));
                break;
            case Contact:
                // Missing properties give null extras; TEL with parameters such as ;TYPE=CELL
                // still yields just the number, through lineValue.
                intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, lineValue(data, "FN"));
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, lineValue(data, "TEL"));
                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, lineValue(data, "EMAIL"));
                intent.putExtra(ContactsContract.Intents.Insert.POSTAL, lineValue(data, "ADR"));
                break;
            case Event:
                intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
                intent.putExtra(CalendarContract.Events.TITLE, lineValue(data, "SUMMARY"));
                intent.putExtra(CalendarContract.Events.DESCRIPTION, lineValue(data, "DESCRIPTION"));
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, lineValue(data, "LOCATION"));
                // A missing or unparsable date yields null, and the begin or end extra is then
                // left out.
                Date start = parseUTC(lineValue(data, "DTSTART"));
                Date end = parseUTC(lineValue(data, "DTEND"));
                if (start != null) {
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime());
                }
                if (end != null) {
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime());
                }
                break;
            case WiFi:
                // The settings screen gets no extras; the user picks the network there.
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            default:
                // Text and any other type are shared as plain text, untrimmed.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, data);
        }
        // A null title leaves the chooser with the system's default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    // The labelled fields of the content; empty for plain text and URLs.
    public static List<PairData> format(Context context, CodeType type, String data) {
        List<PairData> items = new ArrayList<>();
        if (type == CodeType.Contact) {
            add(context, items, R.string.hint_name, lineValue(data, "FN"));
            add(context, items, R.string.hint_phone, lineValue(data, "TEL"));
            add(context, items, R.string.hint_email, lineValue(data, "EMAIL"));
            add(context, items, R.string.hint_address, lineValue(data, "ADR"));
        } else if (type == CodeType.Event) {
            add(context, items, R.string.hint_title, lineValue(data, "SUMMARY"));
            add(context, items, R.string.hint_desc, lineValue(data, "DESCRIPTION"));
            add(context, items, R.string.hint_location, lineValue(data, "LOCATION"));
            add(context, items, R.string.hint_start_date, eventDate(lineValue(data, "DTSTART")));
            add(context, items, R.string.hint_end_date, eventDate(lineValue(data, "DTEND")));
        } else if (type == CodeType.WiFi) {
            add(context, items, R.string.hint_ssid, wifiValue(data, "S"));
            add(context, items, R.string.hint_wifi_type, wifiValue(data, "T"));
            add(context, items, R.string.hint_password, wifiValue(data, "P"));
        } else if (type == CodeType.Location) {
            // Example: geo:40.7,-74.0?q=x loses its scheme and query, leaving 40.7,-74.0, so the
            // latitude is 40.7 and the longitude -74.0; with no comma the longitude is null and is
            // skipped.
            String[] point = afterScheme(data).split("\\?")[0].split(",");
            add(context, items, R.string.hint_latitude, point[0]);
            add(context, items, R.string.hint_longitude, point.length > 1 ? point[1] : null);
        } else if (type == CodeType.Email) {
            // Drops any ?query after the recipient, so only the address part remains.
            add(context, items, R.string.hint_email, afterScheme(data).split("\\?")[0]);
        } else if (type == CodeType.SMS || type == CodeType.Phone) {
            // Example: smsto:123:hi gives 123, and tel:555 gives 555.
            add(context, items, R.string.hint_phone, afterScheme(data).split(":")[0]);
        }
        return items;
    }

    private static void add(Context context, List<PairData> items, int title, String value) {
        // Null and empty values both add nothing, so the list holds only the fields present in the
        // content.
        if (!TextUtils.isEmpty(value)) {
            items.add(new PairData(context.getString(title), value));
        }
    }

    // The value of a vCard or vEvent property line such as "TEL:123" or "TEL;TYPE=CELL:123".
    static String lineValue(String data, String key) {
        // Lines may end in LF or CRLF. Only the line is uppercased, so the key must be given in
        // uppercase. A key matches only when : or ; follows it, so FN matches fn:x but not FNX:x.
        for (String line : data.split("\r?\n")) {
            String upper = line.toUpperCase(Locale.ROOT);
            if (upper.startsWith(key + ":") || upper.startsWith(key + ";")) {
                // Takes everything after the first colon, so parameters such as ;TYPE=CELL are
                // dropped and any later colons in the value are kept.
                return line.substring(line.indexOf(':') + 1).trim();
            }
        }
        return null;
    }

    // The value of a field of "WIFI:S:Home;T:WPA;P:pw;;".
    static String wifiValue(String data, String key) {
        // Example: WIFI:S:Home;T:WPA;P:pw;; gives the fields S:Home, T:WPA and P:pw, because split
        // drops the trailing empty strings; the key T then gives WPA. Keys are case-sensitive
        // here.
        for (String field : afterScheme(data).split(";")) {
            if (field.startsWith(key + ":")) {
                return field.substring(key.length() + 1);
            }
        }
        return null;
    }

    static String afterScheme(String data) {
        String text = data.trim();
        // With no colon, indexOf returns -1, so the whole trimmed text is returned.
        return text.substring(text.indexOf(':') + 1);
    }

    private static String eventDate(String value) {
        Date date = parseUTC(value);
        // An unparsable value, such as an empty DTEND, is returned as it is; format then skips it
        // if it is empty.
        return date == null ? value : Tools.getFormattedDate(date.getTime());
    }

    private static Date parseUTC(String value) {
        try {
            // A fresh formatter each call, since SimpleDateFormat keeps parse state; a null value
            // throws inside parse and lands in the catch, like any unparsable one.
            return Tools.utcFormat().parse(value);
        } catch (Exception e) {
            return null;
        }
    }
}
