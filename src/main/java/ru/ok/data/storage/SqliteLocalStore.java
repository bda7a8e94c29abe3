package ru.ok.data.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.ok.b.local.LocalItem;
import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.local.LocalDao;

/**
 * The dao under LocalStore: the items of one user in the local_items table of a LikesDatabase.
 * An item's start index is its sync status, its end index the failed attempts and its timestamp
 * the sync time; the body is written by the serializer. Rows that insertAll adds carry only a label
 * and a sync time: they count, but are no local change, so getAll and getByIds skip them.
 */
public class SqliteLocalStore<TLocal extends LocalItem> implements LocalDao<TLocal> {
    private static final String TABLE = "local_items";
    private static final String COLUMNS = "id,sync_status,failed_count,synced_ts,data";
    /**
     * Labels are matched in chunks so that a query stays within SQLite's limit of bound values.
     */
    private static final int CHUNK = 500;

    private final LikesDatabase database;
    private final String uid;
    private final Serializer<TLocal> serializer;

    /**
     * context is the application the database belongs to; the database itself opens the file.
     */
    public SqliteLocalStore(Context context, LikesDatabase database, String uid, Serializer<TLocal> serializer) {
        this.database = database;
        this.uid = uid;
        this.serializer = serializer;
    }

    private SQLiteDatabase db() throws ComposeException {
        try {
            return database.getWritableDatabase();
        } catch (SQLException ex) {
            throw new ComposeException("Failed to open database: " + ex, ex);
        }
    }

    private int count(String where, String... args) {
        Cursor cursor = database.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE " + where, args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private TLocal readItem(Cursor cursor) {
        return serializer.deserialize(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getLong(3),
                cursor.isNull(4) ? null : cursor.getBlob(4));
    }

    private List<TLocal> query(SQLiteDatabase db, String where, String[] args, String orderLimit) {
        List<TLocal> items = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE " + where
                + (orderLimit == null ? "" : " " + orderLimit), args);
        try {
            while (cursor.moveToNext()) {
                TLocal item = readItem(cursor);
                if (item != null) {
                    items.add(item);
                }
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    @Override
    public int size() throws ComposeException {
        try {
            return count("uid=?", uid);
        } catch (SQLException ex) {
            throw new ComposeException("Failed to count items: " + ex, ex);
        }
    }

    /**
     * Items whose start index (sync status) is at least from and whose end index (failed
     * attempts) is at most to.
     */
    @Override
    public int countBetween(int from, int to) {
        return count("uid=? AND sync_status>=? AND failed_count<=?", uid, String.valueOf(from), String.valueOf(to));
    }

    @Override
    public int countSince(long since) {
        return count("uid=? AND synced_ts>=?", uid, String.valueOf(since));
    }

    @Override
    public int insertAll(List<String> labels, long timestamp) throws ComposeException {
        if (labels == null || labels.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = db();
        int inserted = 0;
        db.beginTransaction();
        try {
            SQLiteStatement statement = db.compileStatement("INSERT OR IGNORE INTO " + TABLE
                    + "(uid,id,sync_status,failed_count,synced_ts) VALUES (?,?,3,0,?)");
            try {
                for (String label : labels) {
                    statement.bindString(1, uid);
                    statement.bindString(2, label);
                    statement.bindLong(3, timestamp);
                    if (statement.executeInsert() != -1) {
                        inserted++;
                    }
                }
            } finally {
                statement.close();
            }
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            throw new ComposeException("Failed to insert labels: " + ex, ex);
        } finally {
            db.endTransaction();
        }
        return inserted;
    }

    @Override
    public List<TLocal> getAll(List<String> labels) throws ComposeException {
        if (labels == null || labels.isEmpty()) {
            return Collections.emptyList();
        }
        SQLiteDatabase db = db();
        List<TLocal> items = new ArrayList<>();
        try {
            for (int start = 0; start < labels.size(); start += CHUNK) {
                List<String> chunk = labels.subList(start, Math.min(labels.size(), start + CHUNK));
                String[] args = new String[chunk.size() + 1];
                args[0] = uid;
                for (int i = 0; i < chunk.size(); i++) {
                    args[i + 1] = chunk.get(i);
                }
                items.addAll(query(db, "uid=? AND data IS NOT NULL AND id IN (" + placeholders(chunk.size()) + ")", args, null));
            }
        } catch (SQLException ex) {
            throw new ComposeException("Failed to read items: " + ex, ex);
        }
        return items;
    }

    /**
     * The items whose start index (sync status) is one of ids.
     */
    @Override
    public List<TLocal> getByIds(int... ids) throws ComposeException {
        if (ids == null || ids.length == 0) {
            return Collections.emptyList();
        }
        String[] args = new String[ids.length + 1];
        args[0] = uid;
        for (int i = 0; i < ids.length; i++) {
            args[i + 1] = String.valueOf(ids[i]);
        }
        try {
            return query(db(), "uid=? AND data IS NOT NULL AND sync_status IN (" + placeholders(ids.length) + ")", args, null);
        } catch (SQLException ex) {
            throw new ComposeException("Failed to read items: " + ex, ex);
        }
    }

    /**
     * The item at position id counting from the most recently synced one (position 0), or null.
     */
    @Override
    public TLocal getById(int id) {
        List<TLocal> items = query(database.getWritableDatabase(), "uid=?", new String[]{uid},
                "ORDER BY synced_ts DESC LIMIT 1 OFFSET " + Math.max(0, id));
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * A body the serializer does not persist removes the item's row.
     */
    @Override
    public void put(TLocal item) throws ComposeException {
        byte[] data = serializer.serialize(item);
        SQLiteDatabase db = db();
        try {
            if (data == null) {
                db.delete(TABLE, "uid=? AND id=?", new String[]{uid, item.label});
                return;
            }
            SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO " + TABLE
                    + "(uid,id,sync_status,failed_count,synced_ts,data) VALUES (?,?,?,?,?,?)");
            try {
                statement.bindString(1, uid);
                statement.bindString(2, item.label);
                statement.bindLong(3, item.start);
                statement.bindLong(4, item.end);
                statement.bindLong(5, item.timestamp);
                statement.bindBlob(6, data);
                statement.executeInsert();
            } finally {
                statement.close();
            }
        } catch (SQLException ex) {
            throw new ComposeException("Failed to write item: " + ex, ex);
        }
    }

    /**
     * The item synced longest ago; items never synced have time 0 and come first.
     */
    @Override
    public TLocal first() {
        List<TLocal> items = query(database.getWritableDatabase(), "uid=?", new String[]{uid},
                "ORDER BY synced_ts ASC LIMIT 1");
        return items.isEmpty() ? null : items.get(0);
    }
}
