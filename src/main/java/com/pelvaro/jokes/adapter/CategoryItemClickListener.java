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
		// The view's tag must be the CategoryViewHolder set in bindCategory, or this cast fails.
		int pos = ((CategoryViewHolder) v.getTag()).d();
		Category m = (Category) adapter.categories.get(pos);
		adapter.categoryClickListener.onCategoryClick(m);
	}
}
