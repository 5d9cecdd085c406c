/*
 * Wraps one private preferences file that holds the chosen code format, a never-ask flag per
 * permission, the app-open counter and the review opt-out. Reads return defaults when a key is
 * absent. Writes use apply, which stores in the background and returns at once.
 */
package qrcode.barcode.scannergold.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private static final String CODE_FORMAT = "CODE_FORMAT";
    /**
     * Used as a prefix: the permission string is appended, giving each permission its own flag
     * key.
     */
    private static final String NEVER_ASK_AGAIN = "NEVER_ASK_AGAIN_";
    private static final String OPEN_APP_COUNTER = "OPEN_APP_COUNTER";
    private static final String NEVER_ASK_REVIEW = "NEVER_ASK_REVIEW";

    private final SharedPreferences pref;

    public SharedPref(Context context) {
        pref = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }

    // Name of the CodeFormat constant last chosen, or empty.
    public String getCodeFormat() {
        return pref.getString(CODE_FORMAT, "");
    }

    public void setCodeFormat(String format) {
        pref.edit().putString(CODE_FORMAT, format).apply();
    }

    public boolean getNeverAskAgain(String permission) {
        return pref.getBoolean(NEVER_ASK_AGAIN + permission, false);
    }

    public void setNeverAskAgain(String permission, boolean value) {
        pref.edit().putBoolean(NEVER_ASK_AGAIN + permission, value).apply();
    }

    public int getOpenAppCounter() {
        // 0 until the first setOpenAppCounter.
        return pref.getInt(OPEN_APP_COUNTER, 0);
    }

    public void setOpenAppCounter(int count) {
        pref.edit().putInt(OPEN_APP_COUNTER, count).apply();
    }

    /**
     * false until set, so the review dialog is allowed by default.
     */
    public boolean isNeverAskReview() {
        return pref.getBoolean(NEVER_ASK_REVIEW, false);
    }

    public void setNeverAskReview(boolean value) {
        pref.edit().putBoolean(NEVER_ASK_REVIEW, value).apply();
    }
}
