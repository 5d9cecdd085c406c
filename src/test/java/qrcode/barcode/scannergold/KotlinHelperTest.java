/*
 * Checks two helpers of ExternalSyntheticApiModelOutline0 under KotlinSandboxRunner. getCached
 * returns a ClassValue's value and computes it only once per class. requestPermissions passes its
 * request code on to the activity's permission request.
 */
package qrcode.barcode.scannergold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.streams.jdk8.ExternalSyntheticApiModelOutline0;
import qrcode.barcode.scannergold.activity.ActivityCreateResult;
import qrcode.barcode.scannergold.model.CodeFormat;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.CreateResult;
import qrcode.barcode.scannergold.utils.PermissionUtil;

@RunWith(KotlinSandboxRunner.class)
public class KotlinHelperTest {

    @Test
    public void cachesPerClassAndRequestsPermissions() {
        // The counter proves the second getCached call reuses the first result: computeValue runs
        // once for String.class.
        AtomicInteger computed = new AtomicInteger();
        ClassValue<String> names = new ClassValue<String>() {
            @Override
            protected String computeValue(Class<?> type) {
                computed.incrementAndGet();
                return type.getSimpleName();
            }
        };
        assertEquals("String", ExternalSyntheticApiModelOutline0.getCached(names, String.class));
        assertEquals("String", ExternalSyntheticApiModelOutline0.getCached(names, String.class));
        assertEquals(1, computed.get());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCreateResult.class)
                .putExtra("key.EXTRA_OBJECT", new CreateResult(CodeType.Text, CodeFormat.QR_CODE, "hi"));
        // A real, set-up activity is needed to receive the permission request.
        ActivityCreateResult screen = Robolectric.buildActivity(ActivityCreateResult.class, intent).setup().get();
        ExternalSyntheticApiModelOutline0.requestPermissions(screen, PermissionUtil.PERMISSION_STORAGE, 500);
        // Robolectric records permission requests instead of prompting, so the last recorded code
        // shows the helper forwarded 500 unchanged.
        assertEquals(500, shadowOf(screen).getLastRequestedPermission().requestCode);
    }
}
