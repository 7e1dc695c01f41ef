/*
 * Binds a GeneralRecordFragment's list and title bar fields from a root view and clears them in
 * unbind. Either lookup fails with an error naming the field if the id is absent.
 */
package com.lanvitra.readerEx.ui.actlog;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

public class GeneralRecordFragment$$ViewBinder<T extends GeneralRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.mainTitle = null;
  }
}
