/*
 * On a tap, passes the adapter's whole joke list and the tapped holder's d() value to the
 * adapter's listener.
 */
package com.pelvaro.jokes.adapter;

import android.view.View;

class JokeItemClickListener implements View.OnClickListener {
	final JokeAdapter adapter;

	JokeItemClickListener(JokeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onJokeClick(adapter.jokes,
				((JokeViewHolder) v.getTag()).d());
	}
}
