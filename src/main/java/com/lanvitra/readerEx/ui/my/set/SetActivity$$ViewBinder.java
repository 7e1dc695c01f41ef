/*
 * Connects SetActivity to its inflated views through ButterKnife's Finder. bind looks up each id
 * as a required view, casts and stores six of them in the activity's fields, and attaches
 * debouncing click listeners; the back arrow calls onViewClicked() while clear, comments, about
 * and out call onViewClicked(View) with the clicked view so the activity can switch on its id.
 * unbind clears only the stored field references.
 */
package com.lanvitra.readerEx.ui.my.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method so a missing view can be reported clearly;
    // findRequiredView fails rather than returning null.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // Debouncing drops extra clicks arriving right after one already handled, across all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'");
    target.tv_cache_size = finder.castView(view, R.id.tv_cache_size, "field 'tv_cache_size'");
    view = finder.findRequiredView(source, R.id.switch_receive_push, "field 'switch_receive_push'");
    target.switch_receive_push = finder.castView(view, R.id.switch_receive_push, "field 'switch_receive_push'");
    view = finder.findRequiredView(source, R.id.switch_only_wifi, "field 'switch_only_wifi'");
    target.switch_only_wifi = finder.castView(view, R.id.switch_only_wifi, "field 'switch_only_wifi'");
    view = finder.findRequiredView(source, R.id.switch_auto_buy, "field 'switch_auto_buy'");
    target.switch_auto_buy = finder.castView(view, R.id.switch_auto_buy, "field 'switch_auto_buy'");
    // From here on the views are only given listeners and are not kept on the target, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comments, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners attached in bind remain on the views; only the six fields are set to null.
   */
  @Override public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.tv_cache_size = null;
    target.switch_receive_push = null;
    target.switch_only_wifi = null;
    target.switch_auto_buy = null;
  }
}
