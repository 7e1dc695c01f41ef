/*
 * Connects a TopicDetailActivity to its layout. bind looks up each view by id, casts it into the
 * matching field of the target, and attaches click listeners that call the target's back and
 * search handlers. unbind clears those fields again. bind must run before any of the fields are
 * read, and unbind releases the views once they are discarded.
 */
package com.lanvitra.readerEx.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming this field and method when source has no view
    // with this id, so a layout without main_title_left cannot be bound.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.main_title_right, "field 'mainTitleRight' and method 'search'");
    target.mainTitleRight = finder.castView(view, R.id.main_title_right, "field 'mainTitleRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.search(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Only the four fields are reset to null; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.mainTitleRight = null;
    target.recyclerview = null;
  }
}
