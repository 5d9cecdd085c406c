/*
 * Small UI and formatting helpers shared by the screens: layout direction, clipboard, centred
 * toasts, sharing a saved PNG, opening the app's settings page, and local and UTC date strings.
 */
package qrcode.barcode.scannergold.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import qrcode.barcode.scannergold.AppConfig;
import qrcode.barcode.scannergold.BuildConfig;

public class Tools {

    public static void RTLMode(Window window) {
        // When RTL_LAYOUT is false, the window keeps the layout direction the system chose.
        if (AppConfig.RTL_LAYOUT) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public static void copyToClipboard(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label data is only the clip's description; the copied text is the data argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("data", data));
    }

    public static String getFormattedDate(long dateTime) {
        // Local time in the device's language and zone; a new formatter on every call means no
        // instance is shared between threads.
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(dateTime));
    }

    public static void showToastCenter(Context context, int message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // Shares the PNG through the app's FileProvider, so the receiving app can read it.
    public static void methodShare(Activity activity, File file) {
        // The authority must match the FileProvider the app declares, and the file must lie under
        // a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void goToAppSettingScreen(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The local date and time given (month 0-based) as UTC in the iCalendar form, e.g.
     * 20261215T170000Z.
     */
    public static String convertToUTCString(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and every other field that getInstance filled from the
        // current time, so only the given values count.
        calendar.clear();
        // The values are read in the default time zone, so 17:30 at GMT+2 comes out ending
        // T153000Z in UTC.
        calendar.set(year, month, day, hour, minute, 0);
        return utcFormat().format(calendar.getTime());
    }

    // The iCalendar UTC date-time form that events are written and read in.
    static SimpleDateFormat utcFormat() {
        // Locale.US keeps the digits ASCII whatever the device language; the quoted T and Z are
        // written literally.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
