/*
 * Opens app.db at schema version 1 and, on first open, creates the report table keyed by id and
 * the ad table with no key. onUpgrade is empty, so raising the version keeps the old tables as
 * they are. DbException wraps SQL failures so callers must handle them.
 */
package app.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: stored reports, and the placements whose ads were loaded.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE report (id TEXT PRIMARY KEY, placement_id TEXT, status INTEGER)");
        db.execSQL("CREATE TABLE ad (placement_id TEXT, loaded_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static class DbException extends Exception {
        public DbException(Throwable cause) {
            super(cause);
        }
    }
}
