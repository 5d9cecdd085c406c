/*
 * Launches the app from its manifest launcher intent and checks that the splash screen hands over
 * to the main screen. The main screen must show the Scan page first. A PNG is saved of the splash
 * and of each of the three main pages. Native graphics mode makes Robolectric draw real pixels, so
 * the screenshots show the actual layouts and are not blank.
 */
package qrcode.barcode.scannergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qrcode.barcode.scannergold.AppScreens.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import qrcode.barcode.scannergold.activity.ActivityMain;
import qrcode.barcode.scannergold.activity.ActivitySplash;
import qrcode.barcode.scannergold.fragment.FragmentScan;

/**
 * Starts the app as Android does, from the manifest's launcher activity, and writes a screenshot
 * of each screen it shows to target/screens: `mvn -B test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, which setup() does; a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saw " + activity.getClass().getSimpleName() + ": " + file);
    }

    @Test
    public void launcherShowsSplashThenMainWithItsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the manifest, so moving the launcher category to another
        // activity fails the next assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and the first layout, as a real launch would.
        Activity splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        screenshot(splash, "1-splash");

        // Two seconds of looper time let the splash's delayed hand-over run; by then the splash
        // must be finishing and must have started the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the intent the splash started, so any extras the splash
        // set reach it.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        idle();
        // The fragment in the container shows which page opens first.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentScan);
        screenshot(main, "2-main-scan");
        openPage(main, R.id.nav_create);
        screenshot(main, "3-main-create");
        openPage(main, R.id.nav_history);
        screenshot(main, "4-main-history");
    }
}
