/*
 * Binds ClassificationActivity's title bar and its three caption-and-grid pairs to their layout
 * ids, and makes the left title button call onViewClicked. Unlike the chapter binder, it has no
 * base binder, so bind and unbind handle every field themselves. unbind clears all eight fields
 * that bind sets.
 */
package com.lanvitra.readerEx.ui.classification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class ClassificationActivity$$ViewBinder<T extends ClassificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is absent, so the layout must hold all eight views.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // ButterKnife's debouncing listener ignores clicks that follow each other too quickly, so a
    // rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    // The one, two and three views line up with the entries 0, 1 and 2 that setData fills in.
    view = finder.findRequiredView(source, R.id.one_title, "field 'oneTitle'");
    target.oneTitle = finder.castView(view, R.id.one_title, "field 'oneTitle'");
    view = finder.findRequiredView(source, R.id.rvMaleCategory, "field 'rvMaleCategory'");
    target.rvMaleCategory = finder.castView(view, R.id.rvMaleCategory, "field 'rvMaleCategory'");
    view = finder.findRequiredView(source, R.id.two_title, "field 'twoTitle'");
    target.twoTitle = finder.castView(view, R.id.two_title, "field 'twoTitle'");
    view = finder.findRequiredView(source, R.id.rvFemaleCategory, "field 'rvFemaleCategory'");
    target.rvFemaleCategory = finder.castView(view, R.id.rvFemaleCategory, "field 'rvFemaleCategory'");
    view = finder.findRequiredView(source, R.id.three_title, "field 'threeTitle'");
    target.threeTitle = finder.castView(view, R.id.three_title, "field 'threeTitle'");
    view = finder.findRequiredView(source, R.id.rvOtherCategory, "field 'rvOtherCategory'");
    target.rvOtherCategory = finder.castView(view, R.id.rvOtherCategory, "field 'rvOtherCategory'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the bound views.
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.oneTitle = null;
    target.rvMaleCategory = null;
    target.twoTitle = null;
    target.rvFemaleCategory = null;
    target.threeTitle = null;
    target.rvOtherCategory = null;
  }
}
