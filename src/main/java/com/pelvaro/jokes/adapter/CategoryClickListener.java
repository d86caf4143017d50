/*
 * Callback that receives the Category whose row the user tapped.
 */
package com.pelvaro.jokes.adapter;

import com.pelvaro.jokes.dao.Category;

public interface CategoryClickListener {
	public void onCategoryClick(Category category);

}
