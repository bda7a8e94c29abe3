package ru.ok.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import ru.ok.database.DatabaseHelper;

/**
 * likes.db: one table of local items (likes waiting for sync and records of synced ones), kept per
 * user. Each row holds the item's sync status, failed attempts, sync time and its serialized body.
 */
public class LikesDatabase extends DatabaseHelper {

    public LikesDatabase(Context context, File directory, String name, int version) {
        super(context, directory, name, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE local_items ("
                + "uid TEXT NOT NULL,"
                + "id TEXT NOT NULL,"
                + "sync_status INTEGER NOT NULL,"
                + "failed_count INTEGER NOT NULL DEFAULT 0,"
                + "synced_ts INTEGER NOT NULL DEFAULT 0,"
                + "data BLOB,"
                + "PRIMARY KEY (uid, id) ON CONFLICT REPLACE"
                + ")");
        db.execSQL("CREATE INDEX local_items_idx1 ON local_items(uid, synced_ts)");
        db.execSQL("CREATE INDEX local_items_idx2 ON local_items(uid, sync_status)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A schema change drops the stored items; pending likes not yet synced are lost.
        db.execSQL("DROP TABLE IF EXISTS local_items");
        onCreate(db);
    }
}
