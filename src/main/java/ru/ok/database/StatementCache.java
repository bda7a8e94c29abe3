/*
 * Caches one compiled SQLiteStatement per SQL string and per thread, so no two threads share a
 * statement object.
 */
package ru.ok.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.Map;

public final class StatementCache {

    private final Map<String, ThreadLocal<SQLiteStatement>> statements = new HashMap<String, ThreadLocal<SQLiteStatement>>();

    public SQLiteStatement getStatement(SQLiteDatabase db, String sql) {
        ThreadLocal<SQLiteStatement> rs;
        // Only the map lookup and insert are locked. Compiling happens outside the lock because
        // each ThreadLocal slot is read and written by its own thread alone.
        synchronized (statements) {
            rs = statements.get(sql);
            if (rs == null) {
                rs = new ThreadLocal<SQLiteStatement>();
                statements.put(sql, rs);
            }
        }

        SQLiteStatement s = rs.get();
        // The first call on a thread compiles against the given db. Later calls with the same SQL
        // on that thread return that statement whatever db is passed.
        if (s == null) {
            s = db.compileStatement(sql);
            rs.set(s);
        }

        return s;
    }
}
