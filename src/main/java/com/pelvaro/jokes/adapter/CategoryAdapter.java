/*
 * Shows a list of Category objects as rows, each with an HTML-rendered name in a font loaded from
 * the app's assets and an icon, and passes taps on either view to a CategoryClickListener. The
 * overridden a() methods hand off to createViewHolder and bindCategory. bindCategory tags both
 * views with their holder, so the one shared click listener can find the tapped row's category
 * again.
 */
package com.pelvaro.jokes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.bv;
import android.support.v7.widget.cu;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvaro.jokes.R;
import com.pelvaro.jokes.dao.Category;

import java.util.List;

public class CategoryAdapter extends bv {
	/**
	 * One listener instance serves every row; it relies on each view's tag being its
	 * CategoryViewHolder.
	 */
	View.OnClickListener clickListener = new CategoryItemClickListener(this);
	private Context context;
	List categories;
	CategoryClickListener categoryClickListener;

	public CategoryAdapter(Context context, List categories,
			CategoryClickListener categoryClickListener) {
		this.categories = categories;
		this.context = context;
		this.categoryClickListener = categoryClickListener;
	}

	// Item count
	@Override
	public int a() {
		// A null list gives zero rows instead of failing.
		return categories != null ? categories.size() : 0;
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
		bindCategory((CategoryViewHolder) holder, position);
	}

	public void bindCategory(CategoryViewHolder holder, int position) {
		Category category = (Category) this.categories.get(position);
		holder.titleView.setOnClickListener(this.clickListener);
		// The tag must be set here because CategoryItemClickListener casts it back to
		// CategoryViewHolder when a tap arrives.
		holder.titleView.setTag(holder);
		holder.titleView.setText(Html.fromHtml(category.getName()));
		// The font is loaded again on every bind, and the file fonts/font.ttf must be present in
		// the app's assets.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
		
		holder.titleView.setTypeface(tf);
		holder.iconView.setImageResource(category.getIcon());
		holder.iconView.setTag(holder);
		holder.iconView.setOnClickListener(this.clickListener);
	}

	public CategoryViewHolder createViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.category_list_row, null);
		return new CategoryViewHolder(this, view);
	}

}
