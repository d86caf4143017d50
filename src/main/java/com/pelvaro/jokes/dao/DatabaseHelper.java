/*
 * Owns the SQLite database "jokes.db" and converts between its rows and Category and Joke objects.
 * Callers share one instance from getInstance. When a new database is first opened, onCreate
 * builds the tables; a version change drops and rebuilds them empty. The insert methods load data
 * and the delete methods clear it. Readers open the database, walk a cursor into new objects and
 * close it before returning.
 */
package com.pelvaro.jokes.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance = null;

	private DatabaseHelper(Context context) {
		// This is version 1; raising it makes SQLiteOpenHelper call onUpgrade on the next open.
		super(context, "jokes.db", null, 1);
		this.context = context;
	}

	public static DatabaseHelper getInstance(Context context) {
		// The instance is created lazily, and the first caller's Context is kept for the life of
		// the process; contexts passed in later calls are ignored.
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	private Context context;

	public Category getCategory(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("select * from category where id=" + id, null);
		res.moveToFirst();

		// The body runs at most once: it returns the first matching row, and an empty result falls
		// through to return null.
		while (res.isAfterLast() == false) {
			Category category = new Category();
			category.setId(res.getInt(res.getColumnIndex("id")));
			category.setStatus(res.getInt(res.getColumnIndex("status")));
			category.setName(res.getString(res.getColumnIndex("name")));
			res.close();
			return category;
		}
		res.close();
		return null;
	}

	public void insertJokes(List jokes) {

		// Each element is cast to Joke and inserted one at a time, each as its own insert.
		for (Joke joke : (List<Joke>) jokes) {
			insertJoke(joke);
		}
	}

	public boolean hasCategories() {
		// Only active categories count, because getCategories drops inactive ones, so a table
		// holding only inactive rows reports false.
		return !getCategories().isEmpty();
	}

	public boolean insertCategory(int id, String name, int status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", name);
		contentValues.put("id", id);
		contentValues.put("status", status);

		db.insert("category", null, contentValues);
		// True is returned whatever insert reported; on a duplicate primary key, insert returns -1
		// instead of throwing.
		return true;
	}

	public boolean insertJoke(Joke joke) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("id", joke.getId());
		contentValues.put("catid", joke.getCategoryId());
		contentValues.put("joke", joke.getText());
		db.insert("jokes", null, contentValues);
		return true;
	}

	public Joke getRandomJoke() {
		Random rand = new Random();
		// The first try draws ids 1 to 200 (nextInt(200) gives 0 to 199, plus one), the second 1
		// to 250, the third 1 to 150. For example, if jokes exist only under ids 1 to 100, a first
		// draw of 150 misses and the next draw gets another chance. If all three miss, or a lookup
		// throws, null comes back.
		int id = rand.nextInt(200);
		try {
			Joke joke = getJoke(id + 1);
			if (joke != null) {
				return joke;
			} else {

				id = rand.nextInt(250) + 1;
				joke = getJoke(id);
				if (joke != null) {
					return joke;
				} else {

					id = rand.nextInt(150) + 1;
					joke = getJoke(id);
					if (joke != null) {
						return joke;
					}
				}
			}

		} catch (Exception e) {

		}
		return null;
	}

	public Joke getJoke(int id) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("select * from jokes where id=" + id, null);

		res.moveToFirst();
		// A missing id leaves the cursor empty, so moveToFirst puts it after the last row and null
		// is returned.
		if (res.isAfterLast()) {
			res.close();
			return null;
		}

		Joke joke = new Joke();
		joke.setId(res.getInt(res.getColumnIndex("id")));
		joke.setCategoryId(res.getInt(res.getColumnIndex("catid")));
		joke.setText(res.getString(res.getColumnIndex("joke")));
		res.close();

		return joke;

	}

	public void insertCategories(List categories) {
		for (Category category : (List<Category>) categories) {
			// Active categories are stored with status 1 and all others with 0, which matches the
			// rule isActive applies when reading them back.
			insertCategory(category.getId(), category.getName(),
					category.isActive() ? 1 : 0);
		}

	}

	public ArrayList getJokesByCategory(int id) {
		ArrayList array_list = new ArrayList();

		SQLiteDatabase db = this.getReadableDatabase();
		// A category with no jokes gives an empty list. With no ORDER BY, rows come in whatever
		// order SQLite returns them.
		Cursor res = db.rawQuery("select * from jokes where catid=" + id, null);

		res.moveToFirst();

		while (res.isAfterLast() == false) {
			Joke joke = new Joke();
			joke.setId(res.getInt(res.getColumnIndex("id")));
			joke.setCategoryId(res.getInt(res.getColumnIndex("catid")));
			joke.setText(res.getString(res.getColumnIndex("joke")));
			array_list.add(joke);
			res.moveToNext();
		}
		res.close();
		return array_list;
	}

	public void deleteCategories() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause removes every row in the table.
		db.delete("category", null, null);
	}

	public void deleteJokes() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("jokes", null, null);
	}

	public ArrayList getCategories() {
		ArrayList array_list = new ArrayList();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("select * from category", null);

		res.moveToFirst();

		while (res.isAfterLast() == false) {
			Category category = new Category();
			category.setId(res.getInt(res.getColumnIndex("id")));
			category.setStatus(res.getInt(res.getColumnIndex("status")));
			category.setName(res.getString(res.getColumnIndex("name")));
			// Inactive categories are read but left out of the result.
			if (category.isActive()) {
				array_list.add(category);
			}
			res.moveToNext();
		}
		res.close();
		// Sorting happens in memory after reading, by name ignoring case.
		Collections.sort(array_list, new CategoryNameComparator(this));

		return array_list;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Ids are primary keys, so inserting a category or joke with an existing id fails in the
		// insert methods.
		db.execSQL("create table category "
				+ "(id integer primary key, status integer, name text)");
		db.execSQL("create table lang "
				+ "(id integer primary key, lang text)");

		db.execSQL("create table jokes "
				+ "( id integer primary key, catid integer, joke text)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// All three tables are dropped and rebuilt empty, so after an upgrade no categories or
		// jokes remain until they are inserted again.
		db.execSQL("DROP TABLE IF EXISTS category");
		db.execSQL("DROP TABLE IF EXISTS lang");

		db.execSQL("DROP TABLE IF EXISTS jokes");
		onCreate(db);
	}

}
