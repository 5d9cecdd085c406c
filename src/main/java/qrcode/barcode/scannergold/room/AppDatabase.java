/*
 * Room database with the single history table, reached through dao(); changing EntityHistory's
 * columns needs a higher version and a migration.
 */
package qrcode.barcode.scannergold.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import qrcode.barcode.scannergold.room.table.EntityHistory;

@Database(entities = {EntityHistory.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DAO dao();
}
