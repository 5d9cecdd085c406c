/*
 * Keeps a static reference to the running Application so that pref and dao can be called without a
 * Context; each creates its object on first call and then reuses it.
 */
package qrcode.barcode.scannergold.data;

import android.app.Application;

import androidx.room.Room;

import qrcode.barcode.scannergold.room.AppDatabase;
import qrcode.barcode.scannergold.room.DAO;

/**
 * The app's Application; gives the preferences and the history database to the screens.
 */
public class ThisApp extends Application {

    /**
     * Set in onCreate; pref and dao read it, so calling them before that fails with
     * NullPointerException.
     */
    private static ThisApp instance;
    private SharedPref sharedPref;
    private AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SharedPref pref() {
        if (instance.sharedPref == null) {
            instance.sharedPref = new SharedPref(instance);
        }
        return instance.sharedPref;
    }

    public static DAO dao() {
        if (instance.database == null) {
            // The screens read and write history on the main thread.
            instance.database = Room.databaseBuilder(instance, AppDatabase.class, "history.db")
                    .allowMainThreadQueries().build();
        }
        // Every call returns dao from the same single database, history.db.
        return instance.database.dao();
    }
}
