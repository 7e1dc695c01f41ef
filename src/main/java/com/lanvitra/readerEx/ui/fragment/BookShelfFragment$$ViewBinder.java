/*
 * Connects BookShelfFragment to its layout after the base binder has done its own fields. Each
 * view is looked up by id and stored in the fragment's field, where it has one. A debounced click
 * listener is attached that calls the matching fragment method: delete, onViewClicked or checkIn.
 * unbind clears the two stored fields; the check-in view gets a listener only and no field.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVFragment$$ViewBinder;

public class BookShelfFragment$$ViewBinder<T extends BookShelfFragment> extends BaseRVFragment$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The base fields are bound first, so the superclass state is in place before these views
		// are added.
		super.bind(finder, target, source);

		View view;
		// findRequiredView uses the description string in its error when the layout lacks this id.
		view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'delete'");
		target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
		// The debouncing listener drops a click that arrives while a previous one is still being
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.delete();
			}
		});
		view = finder.findRequiredView(source, R.id.main_title_right, "field 'mainTitleRight' and method 'onViewClicked'");
		target.mainTitleRight = finder.castView(view, R.id.main_title_right, "field 'mainTitleRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_check_in, "method 'checkIn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.checkIn();
			}
		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		// Clearing the fields stops the fragment from holding views after they are destroyed.
		target.tvDelete = null;
		target.mainTitleRight = null;
	}
}
