/*
 * Writes a bitmap as a PNG on a new thread, into a fixed folder under the app's external pictures
 * directory, then reports success to a listener on the main thread. getFile builds the path from
 * the configured folder and prefix, so isFileExist and a finished download refer to the same file.
 * The listener field is read only when the posted report runs, so it must be set before the work
 * ends.
 */
package qrcode.barcode.scannergold.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;

import qrcode.barcode.scannergold.AppConfig;

/**
 * Saves a code's image as a PNG in the app's pictures storage, off the main thread.
 */
public class Downloader {

    private final Handler handler;
    private DownloadListener listener;

    public Downloader(Context context) {
        // Bound to the main looper, so onFinish always runs on the main thread, where views may be
        // touched.
        handler = new Handler(context.getMainLooper());
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void startDownload(Context context, Bitmap bitmap, String fileName) {
        new Thread(() -> {
            ResultObj result = new ResultObj();
            File file = getFile(context, fileName);
            // Creates the download folder on first use; an existing folder is left as it is.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                result.success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                result.success = false;
            }
            // A failed or partial write is deleted, so isFileExist does not count it as saved.
            if (!result.success) {
                file.delete();
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onFinish(result);
                }
            });
        }).start();
    }

    public static File getFile(Context context, String fileName) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), AppConfig.general.download_directory);
        // Example: the name 123 gives the prefix followed by 123.png, inside the download folder.
        return new File(dir, AppConfig.general.prefix_filename + fileName + ".png");
    }

    public static boolean isFileExist(Context context, String fileName) {
        return getFile(context, fileName).exists();
    }

    public interface DownloadListener {
        void onFinish(ResultObj obj);
    }

    public static class ResultObj {
        public boolean success;
    }
}
