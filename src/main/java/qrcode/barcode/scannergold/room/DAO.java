/*
 * Room operations on the history table: insert one row, delete a row by id, and list all rows.
 */
package qrcode.barcode.scannergold.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import qrcode.barcode.scannergold.room.table.EntityHistory;

@Dao
public interface DAO {

    /**
     * Returns the row id that Room assigns to the new row.
     */
    @Insert
    long insertHistory(EntityHistory history);

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM history WHERE id = :id")
    void deleteHistory(long id);

    // Newest first; the id breaks ties between entries saved in the same millisecond.
    @Query("SELECT * FROM history ORDER BY saved_date DESC, id DESC")
    List<EntityHistory> getAllHistory();
}
