/*
 * Keeps the friends list in SQLite as serialized UserInfo blobs plus one hash row, and serves full
 * loads, full replacements and incremental diffs. Each public method opens the shared database
 * lazily and then works inside a transaction under a read/write lock. load takes the read lock;
 * save and updateFromDiff take the write lock. cachedHash mirrors the stored hash so a diff can be
 * checked against its base, and it is refreshed only after a commit succeeds.
 */
package ru.ok.data.friends.sqlite;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ru.ok.domain.storage.ComposeException;
import ru.ok.b.user.UserInfo;
import ru.ok.data.friends.FriendsData;
import ru.ok.data.friends2.FriendsCache;
import ru.ok.data.friends.serial.ObjectInputReader;
import ru.ok.data.friends.serial.ObjectOutputWriter;
import ru.ok.util.IoUtils;
import ru.ok.util.PluralUtils;
import ru.ok.util.StringMapper;

public class SqliteFriendsCache implements FriendsCache {

	private static final String[] DATA_COLUMNS = {"data"};
	private static final String[] HASH_COLUMNS = {"ts", "hash"};

	private final Application appContext;

	private final File dbDir;
	private final String dbName;

	/**
	 * Set once by openDatabase. It is volatile so the unsynchronized first check sees a database
	 * published by another thread.
	 */
	private volatile SQLiteDatabase database;

	private final StringMapper<UserInfo> sortKeyFn;

	/**
	 * Compiled statements are cached per thread and stay bound to the database that thread first
	 * used.
	 */
	private final ThreadLocal<SQLiteStatement> insertFriendStatement = new ThreadLocal<>();

	private final ReadWriteLock lock = new ReentrantReadWriteLock();

	/**
	 * Shared by every instance and keyed by dbName, so instances with the same name reuse one
	 * connection. It also serves as the lock for opening.
	 */
	private static final Map<String, SQLiteDatabase> DATABASES = new HashMap<>();

	/**
	 * Read and written only while the write lock is held. Null means the hash has not been read
	 * yet or nothing is stored.
	 */
	private FriendsHash cachedHash;
	private ThreadLocal<SQLiteStatement> insertHashStatement = new ThreadLocal<>();

	public SqliteFriendsCache(Application appContext, File dbDir, String dbName, StringMapper<UserInfo> sortKeyFn) {
		this.appContext = appContext;
		this.dbDir = dbDir;
		this.sortKeyFn = sortKeyFn;
		this.dbName = dbName;
	}

	/**
	 * Returns null when no valid hash row exists, even if friend rows are present.
	 */
	private FriendsData readFriends(SQLiteDatabase db) {

		final FriendsHash hash = queryHash(db);
		if (hash == null) {
			return null;
		}

		final List<UserInfo> friends = queryFriends(db);
		return new FriendsData(friends, hash.timestamp, hash.hash);
	}

	/**
	 * The hash table replaces on conflict, so this overwrites the previous hash instead of adding
	 * a row.
	 */
	private void insertHash(SQLiteDatabase db, long timestamp, String hash) {

		SQLiteStatement stmt = insertHashStatement.get();

		if (stmt == null) {
			stmt = db.compileStatement("INSERT INTO hash(ts,hash) VALUES (?,?)");
			insertHashStatement.set(stmt);
		}

		stmt.bindLong(1, timestamp);
		stmt.bindString(2, hash);

		stmt.executeInsert();
	}

	/**
	 * Modifications run before deletions, so a uid in both lists ends up deleted. Any failure
	 * rolls back the whole batch, including the hash.
	 */
	private void applyUpdate(SQLiteDatabase db, String newHash, long timestamp, List<UserInfo> modify, List<String> delete) throws ComposeException {

		db.beginTransaction();

		try {
			if (modify != null) insertFriends(db, modify);
			if (delete != null) deleteFriends(db, delete);

			insertHash(db, timestamp, newHash);

			db.setTransactionSuccessful();

		} catch (Exception e) {

			throw new ComposeException("Failed to update friends: " + e, e);

		} finally {
			db.endTransaction();
		}
	}

	private void insertFriends(SQLiteDatabase db, List<UserInfo> users) {

		int count = 0;

		for (int i = 0, c = users.size(); i < c; i++) {
			if (insertFriend(db, users.get(i))) {
				count++;
			}
		}
	}

	private void writeAll(SQLiteDatabase db, List<UserInfo> users, long timestamp, String hash) {

		// Callers must hold a transaction, so the delete, the inserts and the hash write commit or
		// roll back together.
		db.delete("friends", null, null);
		insertFriends(db, users);
		insertHash(db, timestamp, hash);
	}

	/**
	 * Returns false without touching the database when serialization fails, so that friend is left
	 * out. uid replaces on conflict, so re-inserting an existing friend overwrites its row.
	 */
	private boolean insertFriend(SQLiteDatabase db, UserInfo user) {

		SQLiteStatement stmt = insertFriendStatement.get();

		if (stmt == null) {
			stmt = db.compileStatement("INSERT INTO friends(uid,flags,sort_key,data) VALUES (?,?,?,?)");
			insertFriendStatement.set(stmt);
		}

		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		byte[] array;
		ObjectOutputWriter writer = new ObjectOutputWriter(out);

		try {
			writer.writeValue(user);
			array = out.toByteArray();
		} catch (IOException e) {
			return false;
		}

		stmt.bindString(1, user.uid);
		stmt.bindLong(2, 0);
		stmt.bindString(3, sortKeyFn.map(user));
		stmt.bindBlob(4, array);

		return stmt.executeInsert() >= 0;
	}

	private SQLiteDatabase openDatabase() {

		if (database == null) {

			synchronized (DATABASES) {

				if (database == null) {

					database = DATABASES.get(dbName);

					if (database == null) {
						FriendsDbHelper helper = new FriendsDbHelper(appContext, new File(dbDir, "friends.db"));
						database = helper.getWritableDatabase();
						DATABASES.put(dbName, database);
					}
				}
			}
		}

		return database;
	}

	private List<UserInfo> queryFriends(SQLiteDatabase db) {

		final List<UserInfo> result = new ArrayList<>();

		Cursor c = null;

		try {

			// Rows come back ordered by sort_key, which sortKeyFn computed at insert time.
			c = db.query("friends", DATA_COLUMNS, null, null, null, null, "sort_key");
			if (c == null || !c.moveToFirst())
				return result;

			while (!c.isAfterLast()) {

				final byte[] array = c.getBlob(0);

				// Blobs that fail to decode, carry an unknown tag or hold a non-UserInfo object
				// are skipped rather than failing the load.
				try {
					final UserInfo user = (UserInfo) new ObjectInputReader(new ByteArrayInputStream(array)).readValue();
					if (user != null) {
						result.add(user);
					}
				} catch (ClassCastException | IOException ignored) {
				}

				c.moveToNext();
			}

		} finally {
			IoUtils.closeQuietly(c);
		}

		return result;
	}

	private void deleteFriends(SQLiteDatabase db, List<String> users) {

		if (!users.isEmpty()) {

			for (int i = 0, c = users.size(); i < c; i++) {
				final String uid = users.get(i);
				if (uid != null) {
					db.delete("friends", "uid=?", new String[]{uid});
				}
			}
		}
	}

	private FriendsHash queryHash(SQLiteDatabase db) {

		Cursor c = null;

		try {

			c = db.query("hash", HASH_COLUMNS, null, null, null, null, null);
			if (c == null || !c.moveToFirst())
				return null;

			final long ts = c.getLong(0);
			final String hash = c.getString(1);

			final FriendsHash result = new FriendsHash(ts, hash);

			// A zero timestamp or a null hash counts as no stored data, so load and updateFromDiff
			// treat the cache as empty.
			if (result.timestamp == 0) {
				return null;
			}

			if (result.hash == null) {
				return null;
			}

			return result;

		} finally {
			IoUtils.closeQuietly(c);
		}
	}

	@Override
	public FriendsData load() throws ComposeException {

		final Lock lock = this.lock.readLock();

		lock.lock();

		try {

			final SQLiteDatabase db = openDatabase();

			// The transaction gives the hash and friends queries one consistent view. It is never
			// marked successful because only reads run inside it.
			db.beginTransaction();

			try {

				return readFriends(db);

			} finally {
				db.endTransaction();
			}

		} catch (Exception e) {
			// Any failure, including opening the database, is wrapped in ComposeException.
			throw new ComposeException("Failed to read friends from SQLite DB", e);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void save(List<UserInfo> users, long ts, String hash) throws ComposeException {

		final Lock lock = this.lock.writeLock();

		lock.lock();

		try {

			final SQLiteDatabase db = openDatabase();

			db.beginTransaction();

			try {

				writeAll(db, users, ts, hash);

				db.setTransactionSuccessful();

			} finally {

				db.endTransaction();
			}

			// Set only after endTransaction returns, so a failed save leaves the previous
			// cachedHash.
			cachedHash = new FriendsHash(ts, hash);

		} catch (Exception e) {
			throw new ComposeException("Failed to write friends to SQLite DB", e);
		} finally {

			lock.unlock();
		}
	}

	@Override
	public boolean updateFromDiff(String md5_1, String md5_2, long ts, List<UserInfo> modify, List<String> delete) throws ComposeException {

		final Lock lock = this.lock.writeLock();

		lock.lock();

		try {

			final SQLiteDatabase db = openDatabase();

			// Example: after a restart cachedHash is null, so the stored row is read. If there is
			// none, false is returned.
			if (cachedHash == null) {
				cachedHash = queryHash(db);
			}

			if (cachedHash == null) {
				Log.w("Friends", "FriendsCacheSqliteImpl.updateFriendsFromDiff <<< baseHash=" + md5_1 + ", newHash=" + md5_2 + " - no data in cache.");
				return false;
			}

			// With a stored hash "a" and md5_1 "b", nothing is changed and false is returned.
			if (!PluralUtils.equalStrings(cachedHash.hash, md5_1)) {
				Log.w("Friends", "FriendsCacheSqliteImpl.updateFriendsFromDiff <<< baseHash=" + md5_1 + ", newHash=" + md5_2 + " - current hash is different: " + cachedHash.hash);
				return false;
			}

			// On failure this throws and the transaction rolls back, so cachedHash stays at the
			// base hash.
			applyUpdate(db, md5_2, ts, modify, delete);

			cachedHash = new FriendsHash(ts, md5_2);

			return true;

		} finally {

			lock.unlock();
		}
	}

	static class FriendsHash {

		final long timestamp;
		final String hash;

		public FriendsHash(long timestamp, String hash) {
			this.timestamp = timestamp;
			this.hash = hash;
		}

		@Override
		public String toString() {
			return "FriendsHash{ts=" + timestamp + ", hash='" + hash + "'}";
		}
	}

}
