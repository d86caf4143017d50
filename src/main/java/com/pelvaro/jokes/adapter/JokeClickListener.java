/*
 * Callback given the full joke list and the index of the tapped row.
 */
package com.pelvaro.jokes.adapter;

import java.util.ArrayList;

public interface JokeClickListener {
	
	public void onJokeClick(ArrayList jokes, int position);

}
