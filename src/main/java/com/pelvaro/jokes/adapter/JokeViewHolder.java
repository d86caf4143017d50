/*
 * Keeps the title TextView of one inflated joke row so bindJoke can set its text, tag and font
 * without searching again.
 */
package com.pelvaro.jokes.adapter;

import android.support.v7.widget.cu;
import android.view.View;
import android.widget.TextView;

import com.pelvaro.jokes.R;

class JokeViewHolder extends cu {
	final JokeAdapter adapter;
	protected TextView titleView;

	public JokeViewHolder(JokeAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;

		this.titleView = ((TextView) itemView.findViewById(R.id.title));

	}

}
