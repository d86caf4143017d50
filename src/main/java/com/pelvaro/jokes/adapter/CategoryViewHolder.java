/*
 * Keeps the title TextView and icon ImageView found once in an inflated category row, so that
 * binding can set text, icon, tags and listeners without searching the view tree again.
 */
package com.pelvaro.jokes.adapter;

import android.support.v7.widget.cu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvaro.jokes.R;

class CategoryViewHolder extends cu {
	final CategoryAdapter adapter;
	protected TextView titleView;
	ImageView iconView;

	public CategoryViewHolder(CategoryAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;

		this.titleView = ((TextView) itemView.findViewById(R.id.title));
		this.iconView = (ImageView) itemView.findViewById(R.id.icon);

	}

}
