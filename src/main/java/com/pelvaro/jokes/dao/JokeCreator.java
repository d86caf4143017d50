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

    public Joke[] newJokeArray(int i)
    {
        // Returns an array of i null slots for the framework to fill.
        return new Joke[i];
    }

    public Object[] newArray(int i)
    {
	return newJokeArray(i);
    }
}
