/*
 * Creates the schema for the friends cache: one row per friend holding its serialized data and
 * sort key, and a hash table holding the snapshot's timestamp and hash.
 */
package ru.ok.data.friends.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import ru.ok.database.DatabaseHelper;

class FriendsDbHelper extends DatabaseHelper {

	FriendsDbHelper(Context context, File dbFile) {
		super(context, dbFile, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("CREATE TABLE friends (uid TEXT PRIMARY KEY ON CONFLICT REPLACE,flags INTEGER DEFAULT 0,sort_key TEXT,data BLOB NOT NULL)");
		db.execSQL("CREATE INDEX friends_idx1 ON friends(sort_key)");

		// The id column defaults to 1 and replaces on conflict, so each insert overwrites the
		// single row.
		db.execSQL("CREATE TABLE hash (id INTEGER NOT NULL DEFAULT 1 UNIQUE ON CONFLICT REPLACE,ts INTEGER NOT NULL,hash TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Any version change drops both tables, so cached friends are lost until saved again.
		db.execSQL("DROP TABLE IF EXISTS friends");
		db.execSQL("DROP TABLE IF EXISTS hash");

		onCreate(db);
	}
}
