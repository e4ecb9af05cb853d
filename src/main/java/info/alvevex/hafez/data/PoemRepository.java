/*
 * Reads poems from the bundled SQLite database and sets or clears their favourite flag. The
 * constructor makes sure the database file has been copied into place and opens one shared handle.
 * Each query or update method uses that handle, turns rows into Poem objects with title and id
 * (findPoem also fills in text and meaning), then closes both the handle and the helper. So a
 * caller must call open() before every further query or update on the same repository.
 */
package info.alvevex.hafez.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import info.alvevex.hafez.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PoemRepository {
	
	DatabaseHelper helper;
	SQLiteDatabase database;
	
	/**
	 * constructor
	 */
	public PoemRepository(Context cn) {
		this.helper = new DatabaseHelper(cn);
		// Copies the file from assets on first use, then opens it at the static path that the
		// helper constructor above has just set.
		this.helper.createDatabase();
		this.database = DatabaseHelper.openDatabase();
	}
	
	/**
	 * Matches the query anywhere in the text column: for "rose" the bound argument is "%rose%",
	 * and an empty query matches every row whose text is not null.
	 */
	public List searchPoems(String query) {
		List poemsList = new ArrayList();
		Cursor c = this.database.rawQuery(
				"select * from POEM WHERE text LIKE ? order by _id",
				new String[] { "%" + query + "%" });
		AppUtils.log("Returned " + c.getCount() + " rows.");
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				Poem p = new Poem(c.getString(c.getColumnIndex("title")),
						c.getString(c.getColumnIndex("_id")));
				poemsList.add(p);
			}
		}
		c.close();
		close();
		return poemsList;
	}
	
	/**
	 * Opening database connection
	 */
	public void open() {
		// Open DatabaseHelper for Read / Write
		this.helper.createDatabase();
		// Open SQLiteDatabase, closing the handle that the constructor opened
		if (this.database.isOpen())
			this.database.close();
		this.database = DatabaseHelper.openDatabase();
		AppUtils.log("Database opened");
	}

	public Poem findPoem(String poemId) {
		Poem poem = null;
		// poemId is put into the SQL as it is, so it must be a bare number; if several rows
		// matched, the last row read would be the one returned.
		Cursor c = this.database.rawQuery("select * from POEM where _id="
				+ poemId, null);
		AppUtils.log("Returned " + c.getCount() + " rows.");
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				poem = new Poem(c.getString(c.getColumnIndex("title")),
						c.getString(c.getColumnIndex("_id")));
				poem.setText(c.getString(c.getColumnIndex("text")));
				poem.setMeaning(c.getString(c.getColumnIndex("mean")));
			}
		} else
			AppUtils.log("no DATA returend!");
		c.close();
		this.close();
		return poem;
	}

	/**
	 * close the database connection
	 */
	public void close() {
		// Closing the helper closes the database it opened itself during createDatabase; the
		// handle from openDatabase is separate and is closed next.
		this.helper.close();
		this.database.close();
		AppUtils.log("Database closed");
	}

	/**
	 * Sets is_fav to 1 and returns true without checking that any row changed; removeFavorite does
	 * the same with 0.
	 */
	public Boolean addFavorite(String poemId) {
		this.database.execSQL("UPDATE POEM SET is_fav=1 WHERE _id="
				+ poemId);
		close();
		return true;
	}

	public List getAllPoems() {
		List plist = new ArrayList();
		Cursor c = this.database.rawQuery("select * from POEM order by _id",
				null);
		AppUtils.log("Returned " + c.getCount() + " rows.");
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				Poem p = new Poem(c.getString(c.getColumnIndex("title")),
						c.getString(c.getColumnIndex("_id")));
				plist.add(p);
			}
		}
		c.close();
		this.close();
		return plist;
	}

	public Boolean removeFavorite(String poemId) {
		this.database.execSQL("UPDATE POEM SET is_fav=0 WHERE _id="
				+ poemId);
		this.close();
		return true;
	}

	public List getFavorites() {
		List plist = new ArrayList();
		Cursor c = this.database.rawQuery("select * from POEM WHERE is_fav = 1 order by _id",
				null);
		AppUtils.log("Returned " + c.getCount() + " rows.");
		if (c.getCount() > 0) {
			while (c.moveToNext()) {
				Poem p = new Poem(c.getString(c.getColumnIndex("title")),
						c.getString(c.getColumnIndex("_id")));
				plist.add(p);
			}
		}
		c.close();
		this.close();
		return plist;
	}
}
