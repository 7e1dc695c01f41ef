/*
 * Wires the book-city screen's title bar, recommendation list and pull-to-refresh views from an
 * inflated layout into the fragment's fields through ButterKnife, and clears those fields again on
 * unbind.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

public class BookCityFragment$$ViewBinder<T extends BookCityFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
		target.mainTitleText = (TextView) finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
		view = (View) finder.findRequiredView(source, R.id.main_title_right, "field 'mainTitleRight'");
		target.mainTitleRight = (ImageView) finder.castView(view, R.id.main_title_right, "field 'mainTitleRight'");
		view = (View) finder.findRequiredView(source, R.id.book_city_main_recycler, "field 'bookCityMainRecycler'");
		target.bookCityMainRecycler = (RecyclerView) finder.castView(view, R.id.book_city_main_recycler, "field 'bookCityMainRecycler'");
		view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
		target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
		// The title container is fetched as optional, so a layout without main_title binds without
		// error and leaves mainTitle null, which matches the @Nullable field.
		view = (View) finder.findOptionalView(source, R.id.main_title, null);
		target.mainTitle = (RelativeLayout) finder.castView(view, R.id.main_title, "field 'mainTitle'");
	}

	@Override
	public void unbind(T target) {
		target.mainTitleText = null;
		target.mainTitleRight = null;
		target.bookCityMainRecycler = null;
		target.swipe = null;
		target.mainTitle = null;
	}
}
