/*
 * Defines the single-table SQLite schema, at version 1, that stores serialized composed entities
 * keyed by local_id, with indexes for lookups by context type and ID and by sync state.
 */
package ru.ok.data.compose.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import ru.ok.database.DatabaseHelper;

public class ComposeDbHelper extends DatabaseHelper {

    ComposeDbHelper(Context context, File fileName) {
        super(context, fileName, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE compose("
                + "local_id TEXT PRIMARY KEY ON CONFLICT REPLACE,"
                + "ctx_type TEXT NOT NULL,"
                + "ctx_id TEXT,"
                + "sync_state INTEGER NOT NULL,"
                + "data BLOB NOT NULL"
                + ")");
        db.execSQL("CREATE INDEX compose_idx1 ON compose(ctx_type,ctx_id)");
        db.execSQL("CREATE INDEX compose_idx2 ON compose(sync_state)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored row and rebuilds the schema.
        db.execSQL("DROP TABLE IF EXISTS compose");
        onCreate(db);
    }
}
