/*
 * Tests the review dialog that ActivityMain shows after
 * AppConfig.general.show_app_review_after_open launches. Rating sends the user to the store page
 * and closes the dialog, and a fallback store URL is used when no app handles market links. "Maybe
 * later" starts the count again, and "never" stops the dialog for good. A launch is one new
 * ActivityMain built by ScanTest.startWithCamera. ShadowDialog.getLatestDialog returns the last
 * dialog ever shown, so assertSame against an earlier dialog proves that no new one appeared.
 */
package qrcode.barcode.scannergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static qrcode.barcode.scannergold.AppScreens.*;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import qrcode.barcode.scannergold.activity.ActivityMain;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private static final int OPENS = AppConfig.general.show_app_review_after_open;

    /**
     * Builds times activities, each counting as one open, and returns the last; with times 0 it
     * returns null.
     */
    private static ActivityMain open(int times) {
        ActivityMain main = null;
        for (int i = 0; i < times; i++) {
            main = ScanTest.startWithCamera();
        }
        return main;
    }

    private static void rate(ActivityMain main) {
        RatingBar stars = ShadowDialog.getLatestDialog().findViewById(R.id.rate_star);
        // A DPAD_RIGHT key press raises the bar's rating by one step, firing its change listener
        // as a user's tap would.
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void starsAfterTheSetOpensOpenTheStoreAndEndTheDialog() {
        // Launches one short of the threshold must show nothing; the next launch brings the
        // dialog.
        open(OPENS - 1);
        assertNull(ShadowDialog.getLatestDialog());
        ActivityMain main = open(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        rate(main);
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, nextStarted(main).getDataString());
        // A full further round of launches still leaves the same dialog as the latest, so rating
        // ended the prompts.
        open(OPENS);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAStoreAppTheOtherStorePageOpens() {
        String url = "https://store.example/app";
        // AppConfig.general is static and shared by all tests, so the finally block puts the empty
        // value back.
        AppConfig.general.non_playstore_market_android = url;
        try {
            // With checkActivities(true), startActivity throws when nothing resolves the intent.
            // Only a browser for the fallback URL is registered, so the market link fails and the
            // app must open the URL instead.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
            ActivityMain main = open(OPENS);
            rate(main);
            assertEquals(url, nextStarted(main).getDataString());
        } finally {
            AppConfig.general.non_playstore_market_android = "";
        }
    }

    @Test
    public void maybeLaterCountsAgainAndNeverEndsIt() {
        open(OPENS);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.maybe).performClick();
        assertFalse(first.isShowing());
        // The count restarted at "maybe": one launch fewer than the threshold gives no new dialog,
        // and the launch after it does.
        open(OPENS - 1);
        assertSame(first, ShadowDialog.getLatestDialog());
        open(1);
        Dialog second = ShadowDialog.getLatestDialog();
        // After "never", a full threshold of launches brings no new dialog.
        second.findViewById(R.id.never).performClick();
        open(OPENS);
        assertSame(second, ShadowDialog.getLatestDialog());
    }
}
