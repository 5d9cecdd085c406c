/*
 * Tests the scan path of ActivityMain. A QR frame given to CodeScannerView is decoded with ZXing
 * and brings up the result dialog, whose buttons copy, open and save the code. A denied camera
 * permission shows the failure view instead. The test also covers how content is classified into a
 * CodeType and given a title. startWithCamera, scan and WIFI are shared with HistoryTest and
 * ReviewTest.
 */
package qrcode.barcode.scannergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static qrcode.barcode.scannergold.AppScreens.*;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import brilalia.ads.sdk.data.AdNetwork;
import qrcode.barcode.scannergold.activity.ActivityMain;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.room.table.EntityHistory;
import qrcode.barcode.scannergold.utils.DataTitle;
import qrcode.barcode.scannergold.utils.DataTypeDetector;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * A WPA network with SSID "Home" and password "pw"; titles and field rows expected elsewhere
     * come from these parts.
     */
    static final String WIFI = "WIFI:S:Home;T:WPA;P:pw;;";

    /**
     * The permission is granted before setup because, without it, the activity requests CAMERA at
     * start (see the denial test). Each call builds a new activity, which ReviewTest counts as one
     * open.
     */
    static ActivityMain startWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    // Shows the text to the camera and returns the dialog that comes up.
    static Dialog scan(ActivityMain main, String text) throws Exception {
        ((CodeScannerView) main.findViewById(R.id.scanner_view)).setFrame(qr(text));
        idle();
        // If the frame yields no new dialog, this returns the last dialog shown earlier, which the
        // assertSame below relies on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void scanShowsResultThenCopyOpenSaveAndCancelRestartsPreview() throws Exception {
        ActivityMain main = startWithCamera();
        // interstitialCalls is static and never reset, so the check is relative: one interstitial
        // call per scan result.
        int ads = AdNetwork.interstitialCalls;
        Dialog dialog = scan(main, WIFI);
        assertEquals("WiFi", ((TextView) dialog.findViewById(R.id.type)).getText().toString());
        assertEquals(WIFI, ((TextView) dialog.findViewById(R.id.text_result)).getText().toString());
        assertEquals(ads + 1, AdNetwork.interstitialCalls);

        dialog.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(WIFI, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.bt_open).performClick();
        Intent chooser = nextStarted(main);
        // The open button starts a chooser; the WiFi settings intent is wrapped inside it under
        // EXTRA_INTENT.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The preview stopped at the decode: no second dialog until the first is cancelled.
        assertSame(dialog, scan(main, WIFI));
        // Cancelling must start the preview again, or the next scan would return the old dialog
        // and assertNotSame would fail.
        dialog.cancel();
        idle();
        Dialog second = scan(main, WIFI);
        assertNotSame(dialog, second);

        second.findViewById(R.id.bt_save).performClick();
        assertEquals(text(R.string.qrcode_data_saved_history), toast());
        List<EntityHistory> rows = ThisApp.dao().getAllHistory();
        assertEquals(1, rows.size());
        // A saved row keeps the SSID as its title, the raw content, and the CodeType name as its
        // type.
        assertEquals("Home", rows.get(0).title);
        assertEquals(WIFI, rows.get(0).content);
        assertEquals("WiFi", rows.get(0).getType());
    }

    @Test
    public void deniedCameraShowsFailureViewWhoseButtonOpensSettings() {
        // No permission is granted here, so the activity's request is recorded and can be answered
        // below.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric shows no permission prompt, so the denial is delivered by calling the result
        // callback directly.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_failed).getVisibility());
        // The scanner view becomes INVISIBLE, not GONE, while the failure layout is shown.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scanner_view).getVisibility());
        main.findViewById(R.id.button_permission).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(main).getAction());
    }

    @Test
    public void contentTypesAndTitles() {
        // Each case is {content, expected CodeType name, expected title}. A vCard without FN falls
        // back to its phone number. Text keeps only the first line, and 60 x's are cut to 50
        // followed by an ellipsis character.
        String[][] cases = {
                {"https://example.org/a", "URL", "https://example.org/a"},
                {"mailto:ann@example.org", "Email", "ann@example.org"},
                {"BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:123\nEND:VCARD", "Contact", "Ann"},
                {"BEGIN:VCARD\nVERSION:3.0\nTEL:123\nEND:VCARD", "Contact", "123"},
                {"BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20261215T170000Z\nEND:VEVENT", "Event", "Party"},
                {"smsto:123", "SMS", "123"},
                {"tel:555", "Phone", "555"},
                {WIFI, "WiFi", "Home"},
                {"geo:40.7,-74.0", "Location", "40.7,-74.0"},
                {"first line\nsecond", "Text", "first line"},
                {"x".repeat(60), "Text", "x".repeat(50) + "…"},
        };
        for (String[] c : cases) {
            CodeType type = DataTypeDetector.detectQRCodeData(c[0]);
            // The content is the assertion message, so a failure shows which input was misread.
            assertEquals(c[0], c[1], type.name());
            assertEquals(c[0], c[2], DataTitle.extractTitle(type, c[0]));
        }
    }
}
