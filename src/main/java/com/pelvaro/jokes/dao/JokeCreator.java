package com.pelvaro.jokes.dao;

import android.os.Parcel;

/**
 * Parcelable creator that rebuilds a Joke from a Parcel, such as an Intent extra.
 */
final class JokeCreator
  implements android.os.Parcelable.Creator
{

    JokeCreator()
    {
    }

    public Joke createJoke(Parcel parcel)
    {
        return new Joke(parcel);
    }

    public Object createFromParcel(Parcel parcel)
    {
	return createJoke(parcel);
    }

    public Joke[] newJokeArray(int size)
    {
        // Returns an array of size null slots for the framework to fill.
        return new Joke[size];
    }

    public Object[] newArray(int size)
    {
	return newJokeArray(size);
    }
}
