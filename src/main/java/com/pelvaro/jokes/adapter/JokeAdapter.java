/*
 * Shows an ArrayList of Joke objects as numbered rows, with text rendered from HTML in an asset
 * font. Taps go to a JokeClickListener, which gets the whole list and the tapped index. The a()
 * overrides hand off to createViewHolder and bindJoke. Each title view carries its holder as a tag
 * so the shared JokeItemClickListener can recover the row.
 */
package com.pelvaro.jokes.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.bv;
import android.support.v7.widget.cu;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvaro.jokes.MainActivity;
import com.pelvaro.jokes.R;
import com.pelvaro.jokes.dao.Joke;

import java.util.ArrayList;

public class JokeAdapter extends bv {
	private MainActivity activity;
	View.OnClickListener clickListener = new JokeItemClickListener(this);
	ArrayList jokes;
	JokeClickListener listener;

	public JokeAdapter(MainActivity activity, ArrayList jokes,
			JokeClickListener listener) {
		this.jokes = jokes;
		this.activity = activity;
		this.listener = listener;
	}

	// Item count
	@Override
	public int a() {
		return jokes != null ? jokes.size() : 0;
	}

	// Creates a view holder
	@Override
	public cu a(ViewGroup parent,
			int viewType) {
		return createViewHolder(parent, viewType);
	}

	// Binds a view holder
	@Override
	public void a(cu holder,
			int position) {
		bindJoke((JokeViewHolder) holder, position);
	}

	public void bindJoke(JokeViewHolder holder, int position) {
		Joke joke = (Joke) jokes.get(position);
		holder.titleView.setOnClickListener(clickListener);
		holder.titleView.setTag(holder);
		holder.titleView
				.setText((position + 1 + " : ") + Html.fromHtml(joke.getText()));
	        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/font.ttf");
		
	        holder.titleView.setTypeface(tf);
	}

	public JokeViewHolder createViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.joke_list_row, null);
		return new JokeViewHolder(this, view);
	}

}
