/*
 * Handles a tap on a category row's title or icon. It reads the holder from the view's tag, uses
 * the holder's d() value as an index into the adapter's list, and reports that Category to the
 * adapter's listener.
 */
package com.pelvaro.jokes.adapter;

import android.view.View;

import com.pelvaro.jokes.dao.Category;

class CategoryItemClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;

	CategoryItemClickListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = ((CategoryViewHolder) v.getTag()).d();
		Category category = (Category) adapter.categories.get(position);
		adapter.categoryClickListener.onCategoryClick(category);
	}
}
