/*
 * Hosts three pages in one container, swaps them from the bottom navigation and starts on Scan. On
 * a fresh start it also counts app opens in the shared preferences. Once a configured count is
 * reached, it shows a rating dialog whose buttons stop the asking, reset the count or open the
 * store page. The ad object built in onCreate lasts as long as the activity and is reached through
 * showInterstitialAd.
 */
package qrcode.barcode.scannergold.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import brilalia.ads.sdk.data.AdNetwork;
import brilalia.ads.sdk.data.AdNetworkType;
import qrcode.barcode.scannergold.AppConfig;
import qrcode.barcode.scannergold.BuildConfig;
import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.data.SharedPref;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.databinding.DialogRatBinding;
import qrcode.barcode.scannergold.fragment.FragmentCreate;
import qrcode.barcode.scannergold.fragment.FragmentHistory;
import qrcode.barcode.scannergold.fragment.FragmentScan;
import qrcode.barcode.scannergold.utils.Tools;

/**
 * The main screen: Scan, Create and History pages switched by the bottom navigation.
 */
public class ActivityMain extends AppCompatActivity {

    /**
     * Built in onCreate and null before it, so showInterstitialAd must not run earlier.
     */
    private AdNetwork adNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adNetwork = new AdNetwork(this, AdNetworkType.ADMOB);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        // Returning true lets the view mark the tapped item as selected.
        navigation.setOnNavigationItemSelectedListener(item -> {
            showPage(item.getItemId());
            return true;
        });
        Tools.RTLMode(getWindow());
        // A recreated activity gets its page back from the fragment manager, and is no new open.
        if (savedInstanceState == null) {
            showPage(R.id.nav_scan);
            countAppOpen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FragmentScan clears isActive when paused; the preview restarts when its page shows again.
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only a Scan page gets the flag set; other pages in the container are left alone.
        if (page instanceof FragmentScan) {
            ((FragmentScan) page).isActive = true;
        }
    }

    // Each page is a new fragment, so the Scan page starts its camera again when it shows.
    private void showPage(int id) {
        // Any id other than Create or History falls through to Scan, so an unknown menu id shows
        // the scanner.
        Fragment page = id == R.id.nav_create ? FragmentCreate.instance()
                : id == R.id.nav_history ? FragmentHistory.instance() : FragmentScan.instance();
        // replace drops whatever page sat in the container; commit is queued and runs after this
        // method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
    }

    public void showInterstitialAd() {
        adNetwork.showInterstitialAd();
    }

    // Each start counts one app open; the review dialog shows once the count is reached.
    private void countAppOpen() {
        // Once the user has rated or chosen never, the counter stops moving. With a threshold of
        // 3, the first two opens store 1 and 2, the third stores 3 and shows the dialog, and every
        // later open shows it again until a button sets the flag or resets the count.
        SharedPref pref = ThisApp.pref();
        if (pref.isNeverAskReview()) {
            return;
        }
        int count = pref.getOpenAppCounter() + 1;
        pref.setOpenAppCounter(count);
        if (count >= AppConfig.general.show_app_review_after_open) {
            showDialogReview(pref);
        }
    }

    /**
     * Cancelling with Back or an outside tap stores nothing, so the dialog returns on the next
     * open.
     */
    private void showDialogReview(SharedPref pref) {
        DialogRatBinding binding = DialogRatBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        // fromUser skips changes made in code, so only a touch on the stars counts; any star value
        // leads to the store.
        binding.rateStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                pref.setNeverAskReview(true);
                dialog.dismiss();
                openStorePage();
            }
        });
        binding.maybe.setOnClickListener(v -> {
            // Starting over from 0 means the full number of opens must pass again before the next
            // ask.
            pref.setOpenAppCounter(0);
            dialog.dismiss();
        });
        binding.never.setOnClickListener(v -> {
            pref.setNeverAskReview(true);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void openStorePage() {
        try {
            // The market scheme targets an installed store app; if none handles it, startActivity
            // throws and the web fallback runs.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            // An empty configured address falls back to the store's web page for this package id;
            // this second start sits outside the try.
            String url = AppConfig.general.non_playstore_market_android;
            if (TextUtils.isEmpty(url)) {
                url = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
