/*
 * Reads and writes the report table. Queries are wrapped in Suppliers, so nothing touches the
 * database until get() is called, and each get() runs a fresh query. Saving replaces a row with
 * the same id, so re-saving a report with status 3 updates it in place; every write wraps
 * SQLException in DbException.
 */
package app.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.model.Report;
import app.persistence.DatabaseHelper.DbException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ReportDao {

    public final DatabaseHelper helper;

    public ReportDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** Every stored report; get() gives null when the database can't be read. */
    public Supplier<List<Report>> findAll() {
        return () -> query(null, null);
    }

    /** The reports whose send has not failed (status not 3). */
    public Supplier<List<Report>> findUnsent() {
        // The status is bound as text; the column's integer affinity lets SQLite compare it as the
        // number 3.
        return () -> query("status != ?", new String[]{"3"});
    }

    List<Report> query(String selection, String[] args) {
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query("report",
                new String[]{"id", "placement_id", "status"}, selection, args, null, null, null)) {
            List<Report> reports = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Columns are read by position, in the order of the projection above.
                reports.add(new Report(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
            return reports;
        } catch (SQLException e) {
            // Callers get null, not an empty list, so the result of get() needs a null check.
            return null;
        }
    }

    public void save(Report report) throws DbException {
        ContentValues values = new ContentValues();
        values.put("id", report.id);
        values.put("placement_id", report.placementId);
        values.put("status", report.status);
        try {
            // CONFLICT_REPLACE deletes any row with the same id before inserting, so save also
            // serves as an update.
            helper.getWritableDatabase().insertWithOnConflict("report", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void delete(Report report) throws DbException {
        try {
            helper.getWritableDatabase().delete("report", "id = ?", new String[]{report.id});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }
}
