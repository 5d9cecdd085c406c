/*
 * Drives the Create page as a user would: it picks a type tab, fills the fields, presses create
 * and checks the data the started result screen receives. The contact test follows one code
 * through drawing, decoding, saving and sharing, and ends with a permanent storage refusal. The
 * other tests check the empty-field toast, a format choice that is kept, text that Code 128 cannot
 * hold, and the exact text each type writes, including event times converted to UTC. Each test
 * starts from a fresh main screen on the Create page.
 */
package qrcode.barcode.scannergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static qrcode.barcode.scannergold.AppScreens.*;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.TimeZone;

import brilalia.ads.sdk.data.AdNetwork;
import qrcode.barcode.scannergold.activity.ActivityCreateResult;
import qrcode.barcode.scannergold.activity.ActivityMain;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.CreateResult;
import qrcode.barcode.scannergold.utils.Downloader;
import qrcode.barcode.scannergold.utils.PermissionUtil;
import qrcode.barcode.scannergold.utils.Tools;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    private ActivityMain main;

    @Before
    public void openCreatePage() {
        // Starts the main screen the way ScanTest does, then switches to the Create page.
        main = ScanTest.startWithCamera();
        openPage(main, R.id.nav_create);
    }

    /**
     * Clicks the tab at the type's ordinal, so this needs the tab row to be in CodeType order.
     */
    private void tab(CodeType type) {
        ((ViewGroup) main.findViewById(R.id.lyt_tabs)).getChildAt(type.ordinal()).performClick();
    }

    private TextView field(int id) {
        // Each form field is a TextInputLayout inside the current form, and its EditText holds the
        // value.
        return ((TextInputLayout) main.findViewById(R.id.form_container).findViewById(id)).getEditText();
    }

    private Intent create() {
        main.findViewById(R.id.bt_create).performClick();
        // Returns null when the press started nothing, as happens with a missing required field.
        return nextStarted(main);
    }

    private String createdData() {
        // The result screen reads its CreateResult from this extra key.
        return ((CreateResult) create().getSerializableExtra("key.EXTRA_OBJECT")).data;
    }

    private static void pick(int position) {
        // Clicks a row of the most recent list dialog, such as the format choice or the WiFi
        // security choice.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static ActivityCreateResult resultScreen(Intent intent) {
        // setup() runs the screen's full start, which draws the code.
        return Robolectric.buildActivity(ActivityCreateResult.class, intent).setup().get();
    }

    @Test
    public void contactCodeIsDrawnDownloadedAndShared() throws Exception {
        String vCard = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:123\nEND:VCARD";
        // The count is read first because it is static, and earlier tests may already have raised
        // it.
        int ads = AdNetwork.interstitialCalls;
        tab(CodeType.Contact);
        field(R.id.name).setText("Ann");
        field(R.id.phone).setText("123");
        Intent intent = create();
        // Each press of create shows one interstitial.
        assertEquals(ads + 1, AdNetwork.interstitialCalls);

        ActivityCreateResult screen = resultScreen(intent);
        assertEquals(vCard, ((TextView) screen.findViewById(R.id.text_result)).getText().toString());
        assertEquals("Contact", ((TextView) screen.findViewById(R.id.type)).getText().toString());
        ImageView image = screen.findViewById(R.id.image);
        // Decoding the displayed bitmap must give back the exact vCard, so the drawing holds the
        // whole content.
        assertEquals(vCard, decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

        screen.findViewById(R.id.bt_download).performClick();
        // The save runs on a worker thread, so the test polls until its toast appears.
        idleUntil(() -> text(R.string.download_complete).equals(toast()));
        assertEquals(text(R.string.download_complete), toast());
        // Only the parent of getFile's result is used: the download folder, which must now hold
        // exactly the one saved PNG.
        File saved = Downloader.getFile(screen, "x").getParentFile();
        assertEquals(1, saved.listFiles().length);
        assertTrue(saved.listFiles()[0].getName().startsWith(AppConfig.general.prefix_filename));
        screen.findViewById(R.id.bt_download).performClick();
        // The second press finds the file already there and shows its toast at once, without
        // starting a new save.
        assertEquals(text(R.string.already_download), toast());

        screen.findViewById(R.id.bt_share).performClick();
        // The started intent is a chooser; the ACTION_SEND it wraps carries the image URI.
        Intent send = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A storage denial that may not be asked again is remembered.
        screen.onRequestPermissionsResult(500, PermissionUtil.PERMISSION_STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE));
    }

    @Test
    public void emptyRequiredFieldToastsAndStartsNothing() {
        // Text is the first tab and nothing has been filled in, so no result screen starts.
        assertNull(create());
        assertEquals(text(R.string.please_fill_field), toast());
    }

    @Test
    public void chosenFormatStaysAndTextItCannotHoldFails() {
        main.findViewById(R.id.bt_format).performClick();
        // Index 1 picks the second format, Code 128; switching to another page and back must keep
        // that choice.
        pick(1);
        openPage(main, R.id.nav_scan);
        openPage(main, R.id.nav_create);
        assertEquals("Code 128", ((Button) main.findViewById(R.id.bt_format)).getText().toString());

        // é lies outside what Code 128 encodes, so drawing fails on the result screen.
        field(R.id.text).setText("caf\u00e9");
        ActivityCreateResult screen = resultScreen(create());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // The failure dialog's title names the format that failed.
        assertEquals(text(R.string.failed_generate) + " Code 128", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog closes the result screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachTypeWritesItsDataWithItsPickers() {
        tab(CodeType.URL);
        field(R.id.url).setText("https://example.org");
        assertEquals("https://example.org", createdData());
        tab(CodeType.Email);
        field(R.id.email).setText("ann@example.org");
        assertEquals("mailto:ann@example.org", createdData());
        tab(CodeType.SMS);
        field(R.id.phone).setText("123");
        assertEquals("smsto:123", createdData());
        tab(CodeType.Phone);
        field(R.id.phone).setText("555");
        assertEquals("tel:555", createdData());
        tab(CodeType.Location);
        field(R.id.latitude).setText("40.7");
        field(R.id.longitude).setText("-74.0");
        assertEquals("geo:40.7,-74.0", createdData());

        tab(CodeType.WiFi);
        field(R.id.ssid).setText("Home");
        // No security type has been chosen yet, so create starts nothing.
        assertNull(create());
        field(R.id.type).performClick();
        // The fourth security entry writes nopass into the T field.
        pick(3);
        assertEquals("WIFI:S:Home;T:nopass;;", createdData());

        tab(CodeType.Event);
        field(R.id.title).setText("Party");
        field(R.id.desc).setText("Cake");
        field(R.id.location).setText("Hall");
        field(R.id.start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is 0-based, so 11 is December.
        date.updateDate(2026, 11, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(17, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The expected start uses the same conversion in the test's default time zone; with no end
        // picked, DTEND stays empty.
        String start = Tools.convertToUTCString(2026, 11, 15, 17, 30);
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDESCRIPTION:Cake\nLOCATION:Hall\nDTSTART:" + start
                + "\nDTEND:\nEND:VEVENT", createdData());

        // The default zone is changed only to check the conversion, and the finally block restores
        // it so that later tests see the original.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
            // 17:30 at GMT+2 is 15:30 UTC; the next line crosses a year boundary, as 01:00 on the
            // year's first day becomes 23:00 on the last day of the year before.
            assertEquals("20261215T153000Z", Tools.convertToUTCString(2026, 11, 15, 17, 30));
            assertEquals("20261231T230000Z", Tools.convertToUTCString(2027, 0, 1, 1, 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
