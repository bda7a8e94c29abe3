/*
 * Persists composed entities as serialized blobs in a per-user SQLite database and reads them
 * back. Every public method first calls openDatabase, which opens the database lazily and shares
 * one handle per userId across instances through a static map. saveEntry serializes the entity
 * with the given ComposeSerializer and inserts it. loadEntries decodes rows for one context type
 * and ID with a serializer supplied by the caller. loadAll picks each row's serializer from a map
 * keyed by ctx_type. Query, decode and insert failures are all raised as ComposeException.
 */
package ru.ok.data.compose.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.ok.data.cache.CacheStorage;
import ru.ok.composer.ComposedEntity;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.util.IoUtils;

public class ComposeRepository implements CacheStorage {

    /**
     * Shared by all instances and keyed only by userId; guarded by synchronizing on the map
     * itself.
     */
    private static final Map<String, SQLiteDatabase> DATABASES = new HashMap<>();
    /**
     * The order matters: readers take ctx_type from index 0 and the data blob from index 1.
     */
    private static final String[] COLUMNS = {"ctx_type", "data"};

    private final Application context;
    private final File dbFile;
    private final String userId;

    /**
     * Volatile, so the unlocked null check in openDatabase sees a fully assigned handle published
     * by another thread.
     */
    private volatile SQLiteDatabase database;
    /**
     * Each thread compiles and keeps its own insert statement, because a compiled SQLiteStatement
     * holds its bound values between executions.
     */
    private final ThreadLocal<SQLiteStatement> statementCache = new ThreadLocal<>();

    public ComposeRepository(Application context, File dbFile, String userId) {
        this.context = context;
        this.dbFile = dbFile;
        this.userId = userId;
    }

    /**
     * Uses double-checked locking. Once this instance holds a handle, the lock is skipped. Inside
     * the lock the shared map is checked first, and composing.db under dbFile is opened and
     * registered only when the user has no handle yet. A later instance with the same userId but a
     * different dbFile gets the handle already in the map.
     */
    private SQLiteDatabase openDatabase() {
        if (database == null) {
            synchronized (DATABASES) {
                if (database == null) {
                    database = DATABASES.get(userId);
                    if (database == null) {
                        File file = new File(dbFile, "composing.db");
                        database = new ComposeDbHelper(context, file).getWritableDatabase();
                        DATABASES.put(userId, database);
                    }
                }
            }
        }

        return database;
    }

    /**
     * Resolves the store from the row's ctx_type and decodes column 1 with the serializer returned
     * by that store's getSyncState. A type with no registered store throws instead of skipping the
     * row.
     */
    private ComposedEntity readEntity(Cursor cursor, Map<String, ComposedEntityStore> contexts) throws ComposeException {
        String composeType = cursor.getString(0);
        ComposedEntityStore composingContext = contexts.get(composeType);
        if (composingContext == null) {
            throw new ComposeException("Composing handler not found for type=" + composeType);
        }

        byte[] bytes = cursor.getBlob(1);
        ComposeSerializer handler = composingContext.getSyncState();

        try {
            // Any decode error, including a failed cast to ComposedEntity in deserialize, is
            // wrapped as ComposeException.
            return deserialize(bytes, handler);
        } catch (Exception e) {
            throw new ComposeException("Failed to de-serialize composed entity: " + e, e);
        }
    }

    private ComposedEntity deserialize(byte[] bytes, ComposeSerializer serializer) throws IOException {
        final InputStream inputStream = new ByteArrayInputStream(bytes);
        return (ComposedEntity) serializer.read(inputStream);
    }

    private byte[] serialize(ComposedEntity entity, ComposeSerializer serializer) throws IOException {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        serializer.write(entity, outputStream);
        return outputStream.toByteArray();
    }

    @Override
    public ArrayList<ComposedEntity<?, ?>> loadEntries(String type, String id, ComposeSerializer serializer) throws ComposeException {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            throw new ComposeException("Failed to obtain DB instance");
        }

        Cursor cursor = null;
        ArrayList<ComposedEntity<?, ?>> result = null;
        try {
            cursor = db.query("compose", COLUMNS, "ctx_type=? AND ctx_id=?", new String[]{type, id}, null, null, null);
            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    byte[] bytes = cursor.getBlob(1);

                    try {
                        ComposedEntity entity = deserialize(bytes, serializer);
                        if (entity == null) {
                            throw new ComposeException("De-serialized composed entity is null");
                        }

                        if (result == null) {
                            result = new ArrayList<>();
                        }

                        result.add(entity);
                    } catch (IOException e) {
                        throw new ComposeException("Failed to de-serialize composed entity: " + e, e);
                    }

                    cursor.moveToNext();
                }
            }
        } catch (ComposeException e) {
            throw e;
        } catch (Exception e) {
            throw new ComposeException("Failed to query by type and ID: " + e, e);
        } finally {
            // Runs on every path, so the cursor is released even when decoding throws partway
            // through the rows.
            IoUtils.closeQuietly(cursor);
        }

        return result;
    }

    @Override
    public ArrayList<ComposedEntity> loadAll(Map<String, ComposedEntityStore> stores) throws ComposeException {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            throw new ComposeException("Failed to obtain DB instance");
        }

        ArrayList<ComposedEntity> entities = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows whose sync_state is 2 are left out, and rows with every other state are loaded.
            cursor = db.query("compose", COLUMNS, "sync_state!=2", null, null, null, null);
            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ComposedEntity entity = readEntity(cursor, stores);
                    // Unlike loadEntries, a row that decodes to null is skipped here. A row with
                    // an unknown type still aborts the whole load.
                    if (entity != null) {
                        entities.add(entity);
                    }

                    cursor.moveToNext();
                }
            }
        } catch (ComposeException e) {
            throw e;
        } catch (Exception e) {
            throw new ComposeException("Failed to query by local ID: " + e, e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }

        return entities;
    }

    @Override
    public void saveEntry(ComposedEntity<?, ?> entity, ComposeSerializer serializer) throws ComposeException {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            throw new ComposeException("Failed to obtain DB instance");
        }

        // The cached statement was compiled against whatever database this thread got on its first
        // save.
        SQLiteStatement statement = statementCache.get();
        if (statement == null) {
            statement = db.compileStatement("INSERT INTO compose(ctx_type,ctx_id,local_id,sync_state,data) VALUES (?,?,?,?,?)");
            statementCache.set(statement);
        }

        // Entities without a sync state are stored with state 1
        long status = entity.sync == null ? 1L : entity.sync.state;
        byte[] entityBytes;

        try {
            entityBytes = serialize(entity, serializer);
        } catch (Exception e) {
            throw new ComposeException("Failed to serialize composed entity: " + e, e);
        }

        // All five parameters are rebound on every call, so no value from an earlier insert on
        // this thread carries over. A null context ID is bound as SQL NULL, which the nullable
        // ctx_id column accepts.
        statement.bindString(1, entity.content.composingContextType);
        if (entity.content.composingContextId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.content.composingContextId);
        }
        statement.bindString(3, entity.localId);
        statement.bindLong(4, status);
        statement.bindBlob(5, entityBytes);

        long rowId;
        try {
            // Because local_id replaces on conflict, saving an entity whose local ID is already
            // stored deletes the old row and inserts the new one.
            rowId = statement.executeInsert();
        } catch (Exception e) {
            throw new ComposeException("Failed to insert composed entity: " + e, e);
        }

        // executeInsert returns -1 when no row was inserted, and that is treated as a failure.
        if (rowId == -1) {
            throw new ComposeException("Failed to insert composed entity, rowId=-1");
        }
    }
}
