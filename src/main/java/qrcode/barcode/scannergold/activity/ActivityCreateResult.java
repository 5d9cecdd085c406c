/*
 * Receives a CreateResult through the intent, draws its text as a QR code or Code 128 barcode
 * bitmap with ZXing, and lets the user copy, save or share it. Save and share both require storage
 * permission. Both write the same bitmap through Downloader under one file name fixed in onCreate,
 * so share can reuse a file that save already wrote. A storage denial that the system will no
 * longer prompt for is stored in preferences by onRequestPermissionsResult. Later taps read that
 * flag to show a toast or a settings dialog instead of asking again.
 */
package qrcode.barcode.scannergold.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import qrcode.barcode.scannergold.R;
import qrcode.barcode.scannergold.data.ThisApp;
import qrcode.barcode.scannergold.databinding.ActivityCreateResultBinding;
import qrcode.barcode.scannergold.model.CodeFormat;
import qrcode.barcode.scannergold.model.CodeType;
import qrcode.barcode.scannergold.model.CreateResult;
import qrcode.barcode.scannergold.utils.Downloader;
import qrcode.barcode.scannergold.utils.PermissionUtil;
import qrcode.barcode.scannergold.utils.Tools;

public class ActivityCreateResult extends AppCompatActivity {

    private ActivityCreateResultBinding binding;

    /**
     * Key shared by navigate, which writes the extra, and onCreate, which reads it back.
     */
    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";
    private CreateResult createResult = null;
    /**
     * Set by initComponent from the encoded matrix; this bitmap is what download and share hand to
     * Downloader.
     */
    private Bitmap bitmap = null;
    /**
     * Fixed once per activity instance from the current millisecond count, so download and share
     * refer to one file and isFileExist can detect an earlier save.
     */
    private String fileName;

    /**
     * Created in initComponent; download and share each install their own listener, so the last
     * one to run decides what happens on finish.
     */
    private Downloader downloader;

    // activity transition
    public static void navigate(Activity activity, CreateResult obj) {
        // The object travels as a serializable extra, which onCreate reads back with
        // getSerializableExtra and casts.
        Intent i = new Intent(activity, ActivityCreateResult.class);
        i.putExtra(EXTRA_OBJECT, obj);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // get extra object bundle
        createResult = (CreateResult) getIntent().getSerializableExtra(EXTRA_OBJECT);

        // if object empty, close / back to past page
        if (createResult == null) {
            // With no result there is nothing to encode; returning here keeps initToolbar and
            // initComponent from reading the null field.
            finish();
            return;
        }

        fileName = String.valueOf(System.currentTimeMillis());
        initToolbar();
        initComponent();
        Tools.RTLMode(getWindow());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // The action bar was just set from the toolbar above; clearing the title leaves the
        // layout's own views to show the type.
        getSupportActionBar().setTitle(null);
    }

    private void initComponent() {
        downloader = new Downloader(this);

        binding.btBack.setOnClickListener(view -> finish());

        // data from object model to view
        CodeType type = createResult.type;
        binding.icon.setImageResource(type.getIcon());
        binding.type.setText(type.name());
        binding.textResult.setText(createResult.data);

        try {
            // Any encoding exception, such as content the chosen format cannot represent, lands in
            // the catch below, which leaves the image empty and opens a dialog that closes the
            // screen.
            bitmap = generateQrcode(createResult.data, createResult.format);
            binding.image.setImageBitmap(bitmap);
        } catch (Exception e) {
            showFailedDialog(e.getMessage());
        }

        // Tapping the text copies the raw data, not the image.
        binding.textResult.setOnClickListener(view -> {
            Tools.copyToClipboard(this, createResult.data);
        });

        binding.btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadAction();
            }
        });

        binding.btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAction();
            }
        });
    }

    // function for make QR Code / Barcode
    private Bitmap generateQrcode(String txt, CodeFormat format) throws Exception
    {
        // Square canvas used for two-dimensional formats; Code 128 overrides it below.
        int width = 800, height = 800;

        Writer writer = new MultiFormatWriter();
        Hashtable hintMap = new Hashtable();
        // Lowest QR error-correction level, which keeps the symbol smallest for a given text.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        // Quiet-zone width around the symbol, passed to the writer as a hint.
        hintMap.put(EncodeHintType.MARGIN, 2);

        // Code 128 is a linear barcode, so it gets a wide 800 by 266 canvas, about three to one,
        // and a thinner margin of 1 that overwrites the 2 set above.
        if(format.format == BarcodeFormat.CODE_128){
            hintMap.put(EncodeHintType.MARGIN, 1);
            width = 800;
            height = 266;
        }

        // The returned matrix size is read back below instead of assuming width and height, and
        // each bit becomes one pixel.
        BitMatrix matrix = writer.encode(txt, format.format, width, height, hintMap);

        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // One ARGB int per matrix cell; an 800 by 266 barcode matrix needs 212,800 entries.
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Row-major layout: pixel (x, y) sits at y * matrixWidth + x, which matches setPixels
            // with stride matrixWidth.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // Set bits become opaque black and clear bits opaque white.
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    private void showFailedDialog(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title names the format that failed, for example the failed-generate text followed by
        // that format's title.
        builder.setTitle(getString(R.string.failed_generate) + " " + createResult.format.title);
        builder.setMessage(errorMessage);
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.OK, (DialogInterface dialog, int which) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        // Finishing on dismiss covers both the OK button and a cancel by back press or outside
        // tap, since the dialog is cancelable.
        alertDialog.setOnDismissListener(dialogInterface -> finish());
        alertDialog.show();
    }

    private void shareAction() {
        // Without permission the method asks for it and returns; a grant does not resume the
        // share, so the user has to tap again.
        if (!PermissionUtil.isStorageGranted(ActivityCreateResult.this)) {
            // Request code 500 is the one onRequestPermissionsResult checks to record a permanent
            // denial.
            requestPermissions(PermissionUtil.PERMISSION_STORAGE, 500);
            // Once the never-ask-again flag is set the system shows no prompt, so a toast explains
            // the refusal.
            if (ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE)) {
                Tools.showToastCenter(ActivityCreateResult.this, R.string.storage_permission_denied);
            }
            return;
        }

        // A file already saved under this name, by download or an earlier share, is shared
        // directly without writing it again.
        if (Downloader.isFileExist(getApplicationContext(), fileName)) {
            Tools.methodShare(ActivityCreateResult.this, Downloader.getFile(getApplicationContext(), fileName));
        } else {
            downloader.setDownloadListener(new Downloader.DownloadListener() {
                @Override
                public void onFinish(Downloader.ResultObj obj) {
                    if (obj.success) {
                         Tools.methodShare(ActivityCreateResult.this, Downloader.getFile(getApplicationContext(), fileName));
                    } else {
                        Tools.showToastCenter(ActivityCreateResult.this, R.string.failed_prepare_share);
                    }
                }
            });

            // Sharing happens only in onFinish, after the write reports success.
            downloader.startDownload(getApplicationContext(), bitmap, fileName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial that may not be asked again is kept, so the next tap explains and offers settings.
        if (requestCode == 500 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED
                && !shouldShowRequestPermissionRationale(permissions[0])) {
            // The flag is kept in preferences, and both shareAction and downloadAction read it;
            // this class never clears it.
            ThisApp.pref().setNeverAskAgain(PermissionUtil.STORAGE, true);
        }
    }

    private void downloadAction() {
        // Three outcomes without permission: a settings dialog if the denial was recorded as
        // permanent, a runtime request on API 23 and above, and nothing at all below that.
        if (!PermissionUtil.isStorageGranted(ActivityCreateResult.this)) {
            if (ThisApp.pref().getNeverAskAgain(PermissionUtil.STORAGE)) {
                PermissionUtil.showDialog(ActivityCreateResult.this);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(PermissionUtil.PERMISSION_STORAGE, 500);
                }
            }
            return;
        }

        // The file name never changes within this screen, so a second tap after a successful save
        // only shows a toast.
        if (Downloader.isFileExist(getApplicationContext(), fileName)) {
            Tools.showToastCenter(ActivityCreateResult.this, R.string.already_download);
            return;
        }

        // This listener only reports the outcome, replacing any share listener set earlier.
        downloader.setDownloadListener(new Downloader.DownloadListener() {
            @Override
            public void onFinish(Downloader.ResultObj obj) {
                Tools.showToastCenter(ActivityCreateResult.this, obj.success ? R.string.download_complete : R.string.download_failed);
            }
        });

        // The write is posted to the main looper and starts 200 ms later, after the click handler
        // has returned.
        new Handler(Looper.getMainLooper()).postDelayed(() -> downloader.startDownload(getApplicationContext(), bitmap, fileName), 200);
    }

}
