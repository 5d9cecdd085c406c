/*
 * Shows the splash layout with a running shimmer, then after a fixed delay opens the main screen
 * and closes itself.
 */
package qrcode.barcode.scannergold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import qrcode.barcode.scannergold.databinding.ActivitySplashBinding;
import qrcode.barcode.scannergold.utils.Tools;

/**
 * The launcher screen: logo and name with a shimmer, then the main screen.
 */
public class ActivitySplash extends AppCompatActivity {

    /**
     * Milliseconds the splash stays before the main screen opens.
     */
    private static final long DELAY = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field so onDestroy removes the exact Runnable that was posted.
     */
    private final Runnable startMain = () -> {
        startActivity(new Intent(this, ActivityMain.class));
        // finish takes the splash off the back stack, so Back from the main screen does not return
        // here.
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.shimmer.startShimmer();
        Tools.RTLMode(getWindow());
        handler.postDelayed(startMain, DELAY);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early, such as with Back, cancels the pending start so the main
        // screen never opens afterwards.
        handler.removeCallbacks(startMain);
        super.onDestroy();
    }
}
