/*
 * Opens the cache metadata database at a given file and creates its schema: an fc_meta table of
 * folder, key and timestamp rows, indexed on the timestamp for age queries.
 */
package ru.ok.data.filecache.meta.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import ru.ok.database.DatabaseHelper;

public class MetaDbHelper extends DatabaseHelper {


    public MetaDbHelper(Context context, File dbFile) {
        super(context, dbFile, DATABASE_VERSION);
    }

    private static final int DATABASE_VERSION = 1;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fc_meta " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", folder TEXT NON NULL" +
                ", key TEXT NON NULL" +
                ", ts INTEGER NON NULL" +
                ", UNIQUE (folder, key) ON CONFLICT REPLACE" +
                ")");
        db.execSQL("CREATE INDEX fc_meta_idx_ts ON fc_meta (ts)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // single schema version, nothing to migrate
    }
}
