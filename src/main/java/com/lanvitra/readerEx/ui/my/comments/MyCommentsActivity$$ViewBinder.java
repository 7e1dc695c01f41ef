/*
 * Connects MyCommentsActivity's annotated fields to the inflated layout. bind looks up each view
 * by id, casts it to the field's type and stores it on the target. unbind clears the same four
 * fields so the activity no longer holds its views.
 */
package com.lanvitra.readerEx.ui.my.comments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class MyCommentsActivity$$ViewBinder<T extends MyCommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the exception findRequiredView raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // Clicks on the back icon reach the activity's onViewClicked through a debouncing listener, so
    // rapid repeat taps are filtered out.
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
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.recyclerview = null;
    target.swipe = null;
  }
}
