/*
 * Shared helpers for the Robolectric tests, which import them statically. They run queued
 * main-thread work, drive navigation and views, and read started intents, toasts and strings. They
 * also make and read QR bitmaps with ZXing. Call idle after each user action, so that posted work
 * has run before anything is asserted.
 */
package qrcode.barcode.scannergold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests do on the app's screens, as a user would. */
final class AppScreens {

    static void idle() {
        // Moves the paused main looper's clock 300 ms ahead, running every task due by then,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    // Waits for work done off the main thread, such as a download.
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, about two seconds of sleep, and returns even if the condition
        // never held, so the caller must still assert it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void openPage(Activity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
        idle();
    }

    static void layout(View view) {
        // Exact sizes of 480 by 1600 let a view be drawn without being attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    static Intent nextStarted(Activity activity) {
        // Removes the intent from the queue, so each call returns the next one; returns null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // A camera frame showing the text as a QR code.
    static Bitmap qr(String text) throws Exception {
        // Each BitMatrix cell becomes one pixel, true as black, so decode can read the bitmap
        // back.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Throws if no code is found, which fails the calling test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
