/*
 * Robolectric tests of the scan history. One test saves a scanned WiFi code from the result dialog
 * and opens it from the history list. It then checks the parsed field rows of the details screen
 * and that a tapped row is copied, and deletes the entry through a confirmation dialog. The other
 * test feeds sample contents of each CodeType through Helper.format and compares the resulting
 * title=data pairs. ScanTest's helpers and WIFI constant supply the scan, and AppScreens' helpers
 * supply navigation, started intents and toasts.
 */
package qrcode.barcode.scannergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static qrcode.barcode.scannergold.AppScreens.*;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import qrcode.barcode.scannergold.activity.ActivityHistoryDetails;
import qrcode.barcode.scannergold.activity.ActivityMain;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.PairData;
import qrcode.barcode.scannergold.utils.Helper;
import qrcode.barcode.scannergold.utils.Tools;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Reads the R.id.data text of a row by child index, so only rows attached after layout can be
     * read; an index past getChildCount gives a null child and a NullPointerException.
     */
    private static String field(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.data)).getText().toString();
    }

    @Test
    public void savedScanOpensDetailsWhoseFieldsCopyAndDeleteRemovesIt() throws Exception {
        // Only the CAMERA permission granted here matters; the activity this call builds is
        // dropped, and the one built next sees the permission already granted on the application.
        ScanTest.startWithCamera();
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        // Saving goes through the result dialog's own button, so the history row is written the
        // way a user would write it.
        ScanTest.scan(main, ScanTest.WIFI).findViewById(R.id.bt_save).performClick();
        openPage(main, R.id.nav_history);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        layout(list);
        // The row title is the SSID, the title DataTitle gives a WiFi code (see
        // ScanTest.contentTypesAndTitles).
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();

        // Robolectric records started activities without launching them, so the details screen is
        // built by hand from the intent the row click produced.
        Intent intent = nextStarted(main);
        ActivityHistoryDetails details = Robolectric.buildActivity(ActivityHistoryDetails.class, intent).setup().get();
        assertEquals(ScanTest.WIFI, ((TextView) details.findViewById(R.id.text_result)).getText().toString());
        RecyclerView fields = details.findViewById(R.id.recycler_view);
        layout(fields);
        // Three rows follow from WIFI's S, T and P parts, in that order, so row 2 is the password
        // "pw" that the click should copy.
        assertEquals(3, fields.getChildCount());
        assertEquals("Home WPA pw", field(fields, 0) + " " + field(fields, 1) + " " + field(fields, 2));
        fields.getChildAt(2).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pw", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        details.findViewById(R.id.bt_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(text(R.string.delete_success), toast());
        assertTrue(details.isFinishing());
        assertTrue(ThisApp.dao().getAllHistory().isEmpty());

        // The list reference is still the one laid out before; its adapter reaches 0 only if the
        // main screen reloads history from the database on resume.
        controller.pause().resume();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void fieldsOfEachType() {
        Application app = RuntimeEnvironment.getApplication();
        // The Event case has an empty DTEND and expects no end-date pair. Its start date is
        // formatted with the same Tools method the app uses, so the expectation follows whatever
        // format and zone that method applies.
        String[][] cases = {
                {"Contact", "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL;TYPE=CELL:123\nEMAIL:a@b.c\nADR:Main St\nEND:VCARD",
                        "Name=Ann|Phone number=123|Email=a@b.c|Address=Main St"},
                {"Event", "BEGIN:VEVENT\nSUMMARY:Party\nDESCRIPTION:Cake\nLOCATION:Hall\nDTSTART:20261215T170000Z\nDTEND:\nEND:VEVENT",
                        "Title=Party|Description=Cake|Location=Hall|Start date=" + Tools.getFormattedDate(1797354000000L)},
                {"WiFi", "WIFI:S:Home;T:nopass;;", "Network name (SSID)=Home|Security type=nopass"},
                {"Location", "geo:40.7,-74.0", "Latitude=40.7|Longitude=-74.0"},
                {"Email", "mailto:a@b.c", "Email=a@b.c"},
                {"SMS", "smsto:123", "Phone number=123"},
                {"Phone", "tel:555", "Phone number=555"},
                {"Text", "just text", ""},
        };
        for (String[] c : cases) {
            List<String> fields = new ArrayList<>();
            for (PairData pair : Helper.format(app, CodeType.valueOf(c[0]), c[1])) {
                fields.add(pair.title + "=" + pair.data);
            }
            // The type name is the assertion message, so a failure names the case.
            assertEquals(c[0], c[2], String.join("|", fields));
        }
    }
}
