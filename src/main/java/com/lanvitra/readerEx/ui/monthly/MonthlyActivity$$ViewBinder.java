/*
 * Wires views from the monthly screen's layout into a MonthlyActivity. bind looks up each required
 * view by id, casts it into the matching field, and sends clicks on the left title image to
 * onViewClicked. unbind clears those fields again.
 */
package com.lanvitra.readerEx.ui.monthly;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class MonthlyActivity$$ViewBinder<T extends MonthlyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // The debouncing listener goes on the view found for main_title_left, before the view variable
    // is reused for the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Nulls each of the three fields that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.recyclerview = null;
  }
}
