/*
 * SQLiteOpenHelper that opens its database at an absolute file path. Before every
 * getReadableDatabase or getWritableDatabase call it makes sure the parent directory of that file
 * exists. close also empties a synchronized map of per-SQL thread-local statements.
 */
package ru.ok.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    private final File directory;
    private final Map<String, ThreadLocal<SQLiteStatement>> statementCache = Collections.synchronizedMap(new HashMap<String, ThreadLocal<SQLiteStatement>>());

    public DatabaseHelper(Context context, File file, String name, int version) {
        // Joins directory and name; for example, file /data/app/db with name main.db opens
        // /data/app/db/main.db.
        this(context, new File(file, name), version);
    }

    public DatabaseHelper(Context context, File file, int version) {
        super(context, file.getAbsolutePath(), null, version);
        // Parent of the database file, kept so ensureDirectory can create it on demand before each
        // open.
        directory = file.getParentFile();
    }

    // Creates the parent directory of the database file when it is missing.
    private void ensureDirectory() {
        if ((!directory.exists() || directory.isDirectory()) && !directory.exists() && !directory.mkdirs()) {
            // ignore
        }
    }

    @Override
    public synchronized void close() {
        super.close();
        // Cleared only after the connection has closed, so no cached entry outlives the connection
        // it came from.
        statementCache.clear();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        ensureDirectory();
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        ensureDirectory();
        return super.getWritableDatabase();
    }


}
