/*
 * Appends one ad row per save, stamped with the current time in milliseconds; the table has no
 * key, so repeated loads of one placement add more rows. SQLException is rethrown as the checked
 * DbException.
 */
package app.persistence;

import android.content.ContentValues;
import android.database.SQLException;

import app.persistence.DatabaseHelper.DbException;

public class AdDao {

    public final DatabaseHelper helper;

    public AdDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** Records that the placement's ad was loaded, and when. */
    public void save(String placementId) throws DbException {
        ContentValues values = new ContentValues();
        values.put("placement_id", placementId);
        values.put("loaded_at", System.currentTimeMillis());
        try {
            helper.getWritableDatabase().insertOrThrow("ad", null, values);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }
}
