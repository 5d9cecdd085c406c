/*
 * Checks the storage write permission and, once the user has refused it for good, offers a dialog
 * that leads to the app's settings page.
 */
package qrcode.barcode.scannergold.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import qrcode.barcode.scannergold.R;

public class PermissionUtil {

    /**
     * STORAGE is also the key under which a permanent refusal is remembered in the preferences, as
     * CreateTest checks; PERMISSION_STORAGE is the array form that requests take.
     */
    public static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String[] PERMISSION_STORAGE = {STORAGE};

    // From Android Q on the app writes only its own storage, which needs no permission.
    public static boolean isStorageGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // For a user who chose never to be asked again: the permission can only be granted in settings.
    public static void showDialog(Activity activity) {
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.storage_permission_msg)
                .setPositiveButton(R.string.settings, (dialog, which) -> Tools.goToAppSettingScreen(activity))
                .setNegativeButton(R.string.CANCEL, null)
                .show();
    }
}
