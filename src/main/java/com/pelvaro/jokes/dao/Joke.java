/*
 * Holds one joke's id, category id, text and language, and flattens them into a Parcel so a joke
 * can ride inside an Intent between screens. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them (int, int, string, int).
 */
package com.pelvaro.jokes.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One joke of a category; travels between screens as a Parcelable rebuilt by JokeCreator.
 */
public class Joke implements Parcelable {

	public static final Parcelable.Creator CREATOR = new JokeCreator();

	private int id;
	private int categoryId;
	private String text;
	private int language;

	public Joke() {
	}

	/**
	 * Each read takes the next value in the Parcel, so changing the write order without changing
	 * this one shifts every later field into the wrong member.
	 */
	public Joke(Parcel parcel) {
		id = parcel.readInt();
		categoryId = parcel.readInt();
		text = parcel.readString();
		language = parcel.readInt();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeInt(categoryId);
		parcel.writeString(text);
		parcel.writeInt(language);
	}
}
