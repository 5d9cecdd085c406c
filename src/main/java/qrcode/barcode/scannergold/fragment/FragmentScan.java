/*
 * Runs a live camera scanner and, for each decoded text, shows a dialog that detects the content
 * type and offers copy, open with an outside app, and saving to history. It asks for camera
 * permission when the view is created. If permission stays denied, startScanning shows a fallback
 * panel whose button asks again or opens the app's settings. The CodeScanner is created only once
 * permission is granted, so every lifecycle method checks it for null. Decode results are posted
 * to the UI thread, and the preview restarts when the view is tapped or the result dialog is
 * cancelled.
 */
package qrcode.barcode.scannergold.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScanner;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.activity.ActivityMain;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.databinding.DialogScanResultBinding;
import qrcode.barcode.scannergold.databinding.FragmentScanBinding;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.room.table.EntityHistory;
import qrcode.barcode.scannergold.utils.DataTitle;
import qrcode.barcode.scannergold.utils.DataTypeDetector;
import qrcode.barcode.scannergold.utils.Helper;
import qrcode.barcode.scannergold.utils.Tools;

public class FragmentScan extends Fragment {

    private FragmentScanBinding binding;
    private ImageButton buy;
    private CodeScanner mCodeScanner;
    /**
     * This class only clears it, in onPause; onResume starts the preview only while it is true.
     */
    public boolean isActive = true;

    public static FragmentScan instance() {
        return new FragmentScan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires. The granted flag is ignored because startScanning checks the
     * permission again.
     */
    ActivityResultLauncher<String> cameraRequestPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        startScanning();
    });

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)) {
            cameraRequestPermission.launch(Manifest.permission.CAMERA);
        } else {
            startScanning();
        }
    }

    /**
     * When permission is still denied it swaps the scanner for the failure panel and returns
     * before any scanner is built, leaving mCodeScanner null. Otherwise it shows the scanner and
     * creates it.
     */
    private void startScanning() {
        Activity a = getActivity();
        if (ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            binding.scannerView.setVisibility(View.INVISIBLE);
            binding.lytFailed.setVisibility(View.VISIBLE);
            binding.buttonPermission.setOnClickListener(v -> {
                // While the system will still show the prompt, it asks again; otherwise the user
                // is sent to the app settings screen to grant the permission by hand.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    cameraRequestPermission.launch(Manifest.permission.CAMERA);
                } else {
                    Tools.goToAppSettingScreen(getActivity());
                }
            });
            return;
        } else {
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.lytFailed.setVisibility(View.GONE);
        }

        mCodeScanner = new CodeScanner(a, binding.scannerView);
        // The decode callback may arrive off the main thread, so the dialog is posted to the UI
        // thread through the captured Activity.
        mCodeScanner.setDecodeCallback(result -> a.runOnUiThread(() -> {
            showDialogResult(result.getText());
        }));
        binding.scannerView.setOnClickListener(view -> mCodeScanner.startPreview());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCodeScanner != null && isActive) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        // Camera resources are released on every pause; onDestroyView releases them as well, and
        // both calls are null-checked.
        isActive = false;
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
    }

    /**
     * An interstitial ad is tried first, with any error ignored. Only cancelling the dialog (back
     * or touching outside) restarts the preview, because dismiss() does not fire the cancel
     * listener. Save dismisses without restarting, and Open leaves the dialog showing.
     */
    private void showDialogResult(final String result) {
        try {
            ((ActivityMain) getActivity()).showInterstitialAd();
        } catch (Exception e) {
        }

        DialogScanResultBinding resultBinding = DialogScanResultBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(resultBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);

        final CodeType type = DataTypeDetector.detectQRCodeData(result);
        resultBinding.textResult.setText(result);
        dialog.setOnCancelListener(dialog1 -> {
            dialog.dismiss();
            mCodeScanner.startPreview();
        });
        resultBinding.btCopy.setOnClickListener(v -> Tools.copyToClipboard(getActivity(), result));
        resultBinding.icon.setImageResource(type.getIcon());
        resultBinding.type.setText(type.name());

        resultBinding.btSave.setOnClickListener(v -> {
            saveToDatabase(type, result);
            dialog.dismiss();
            Tools.showToastCenter(getActivity(), R.string.qrcode_data_saved_history);
        });

        resultBinding.btOpen.setOnClickListener(v -> Helper.chooser(getActivity(), type, result));

        dialog.show();
    }

    /**
     * Stores the type's enum name, a title taken from the data, the raw text and the current time
     * in epoch milliseconds. The insert runs on the calling thread, which here is the UI thread of
     * the Save click.
     */
    private void saveToDatabase(CodeType type, String qrData) {
        EntityHistory history = new EntityHistory();
        history.type = type.name();
        history.title = DataTitle.extractTitle(type, qrData);
        history.content = qrData;
        history.saved_date = System.currentTimeMillis();
        ThisApp.dao().insertHistory(history);
    }
}
