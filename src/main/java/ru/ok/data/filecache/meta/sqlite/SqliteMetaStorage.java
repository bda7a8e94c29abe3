/*
 * Keeps cache metadata in the fc_meta SQLite table, storing each key as the string from
 * keyConverter next to its folder and a timestamp. add inserts or replaces a row; findOlderThan
 * reads rows at or below a timestamp and converts their keys back into a map grouped by folder;
 * remove and removeAll delete rows through deleteKeys. Insert and delete statements come from
 * statementCache and have every parameter rebound before each execution. removeAll runs all its
 * deletes in one transaction.
 */
package ru.ok.data.filecache.meta.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.Map;

import ru.ok.data.filecache.meta.MetaStorage;
import ru.ok.logging.Logger;
import ru.ok.database.StatementCache;
import ru.ok.domain.storage.ComposeException;
import ru.ok.resource.cache.KeyConverter;
import ru.ok.util.IoUtils;

public class SqliteMetaStorage<K> implements MetaStorage<K> {
    private final MetaDbHelper dbHelper;
    private final KeyConverter<K> keyConverter;
    /**
     * Hands back an SQLiteStatement for a given SQL text; callers bind all parameters each time
     * before executing it.
     */
    private final StatementCache statementCache = new StatementCache();

    public SqliteMetaStorage(MetaDbHelper dbHelper, KeyConverter<K> keyConverter) {
        this.dbHelper = dbHelper;
        this.keyConverter = keyConverter;
    }

    /**
     * Returns the total number of rows deleted. For keys [a, b] in folder img it runs two deletes;
     * if only a had a row, it returns 1. The loop runs from the end, which does not change the
     * result.
     */
    private int deleteKeys(SQLiteDatabase db, String folder, ArrayList<K> keys) {
        // one bound key per execution, so every key is matched as a value
        SQLiteStatement stmt = statementCache.getStatement(db, "DELETE FROM fc_meta WHERE folder=? AND key=?");
        int num = 0;
        for (int i = keys.size()-1; i >= 0; --i) {
            K key = keys.get(i);
            String key2 = keyConverter.toKey(key);
            stmt.bindString(1, folder);
            stmt.bindString(2, key2);
            // Returns 0 or 1 here, since (folder, key) is unique in the table.
            num += stmt.executeUpdateDelete();
        }
        return num;
    }

    @Override
    public Map<String, ArrayList<K>> findOlderThan(long ts) throws ComposeException {
        long t = System.currentTimeMillis();

        // Stays null until a convertible row is found, so no matches, or only unconvertible ones,
        // give null rather than an empty map.
        Map<String, ArrayList<K>> keys = null;
        int num = 0;

        Cursor c = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The comparison is inclusive: a row stamped exactly ts is returned.
            c = db.rawQuery("SELECT folder,key FROM fc_meta WHERE ts <= ?",
                new String[] { Long.toString(ts) });
            if (c != null) {
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        String folder = c.getString(0);
                        String key2 = c.getString(1);

                        K key;
                        try {
                            // Rows whose key fails conversion are never returned, so they are
                            // never deleted through this storage.
                            key = keyConverter.fromKey(key2);
                        } catch (Exception ex) {
                            // skip keys that can't be converted back
                            c.moveToNext();
                            continue;
                        }
                        if (keys == null) keys = new ArrayMap<String,ArrayList<K>>();
                        // Groups by folder: rows (img, a), (img, b), (av, c) give {img=[a, b],
                        // av=[c]}.
                        ArrayList<K> folderKeys = keys.get(folder);
                        if (folderKeys == null) {
                            folderKeys = new ArrayList<K>();
                            keys.put(folder, folderKeys);
                        }
                        folderKeys.add(key);
                        ++num;
                        c.moveToNext();
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, including opening the database or reading the cursor, becomes a
            // ComposeException; the cursor is closed in finally either way.
            throw new ComposeException("Failed to query: "+ex, ex);
        } finally {
            IoUtils.closeQuietly(c);
        }
        return keys;
    }

    @Override
    public void remove(String folder, K key) throws ComposeException {
        long t = System.currentTimeMillis();

        // remove from meta
        SQLiteDatabase db;
        try {
            // Opening is wrapped separately so the message tells an open failure apart from a
            // delete failure.
            db = dbHelper.getWritableDatabase();
        } catch (Exception ex) {
            throw new ComposeException("Failed to open database: "+ex, ex);
        }

        try {
            // The key goes into a one-element list to reuse deleteKeys; a missing key is not an
            // error and just deletes zero rows.
            ArrayList<K> keys = new ArrayList<K>(1); keys.add(key);
            deleteKeys(db, folder, keys);
        } catch (Exception ex) {
            throw new ComposeException("Failed to delete: "+ex, ex);
        }
        t = System.currentTimeMillis()-t;
        Logger.debug("Data", "SqliteFileCacheMetaStorage.remove <<< "+t+" ms");
    }

    @Override
    public void add(String folder, K key, long tm) {
        // add() declares no exceptions, so ComposeException is rethrown unchecked
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            SQLiteStatement stmt = statementCache.getStatement(db, "INSERT INTO fc_meta(folder,key,ts) VALUES (?,?,?)");
            stmt.bindString(1, folder);
            stmt.bindString(2, keyConverter.toKey(key));
            stmt.bindLong(3, tm);
            // executeInsert returns -1 on failure; the ComposeException thrown for it is caught
            // below and wrapped again.
            long id = stmt.executeInsert();
            if (id < 0) {
                throw new ComposeException("Inserting stream meta failed");
            }
        } catch (Exception ex) {
            // Passes the checked ComposeException out of a method that declares none.
            throw SqliteMetaStorage.<RuntimeException>sneakyThrow(new ComposeException("Failed to insert stream meta: "+ex, ex));
        }
    }

    @Override
    public void removeAll(Map<String,ArrayList<K>> oldKeys) throws ComposeException {
        long t = System.currentTimeMillis();

        SQLiteDatabase db;
        try {
            db = dbHelper.getWritableDatabase();
        } catch (Exception ex) {
            throw new ComposeException("Failed to open database: "+ex, ex);
        }

        // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every delete in the batch.
        db.beginTransaction();
        try {
            for (Map.Entry<String,ArrayList<K>> entry : oldKeys.entrySet()) {
                deleteKeys(db, entry.getKey(), entry.getValue());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
