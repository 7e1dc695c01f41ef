/*
 * Connects MyFragment's fields and click handling to the views under a root view. bind looks up
 * each id through the Finder and stores eight of the views in the fragment's fields. It also gives
 * thirteen views a debouncing click listener that forwards to onViewClicked. ButterKnife.bind on
 * the fragment finds this class by its name, and ButterKnife.unbind later calls unbind, which
 * clears the eight fields. bind therefore needs the view tree to exist already, and the fields it
 * writes must stay visible to this package.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

/**
 * The type parameter lets one binder serve MyFragment and any subclass, since it touches only
 * members declared on MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source, the root passed to ButterKnife.bind. findRequiredView throws
   * instead of returning null when an id is absent, and its text names the field or method that
   * needed the view, so the error says what is missing. One local view is reused for every lookup,
   * so each listener must be set before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    // Every listener calls the same onViewClicked, which tells views apart by id. The debouncing
    // base class drops a click that arrives before it has re-enabled itself, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yueBiTotal, "field 'yueBiTotal'");
    target.yueBiTotal = finder.castView(view, R.id.yueBiTotal, "field 'yueBiTotal'");
    view = finder.findRequiredView(source, R.id.bookVouchersTotal, "field 'bookVouchersTotal'");
    target.bookVouchersTotal = finder.castView(view, R.id.bookVouchersTotal, "field 'bookVouchersTotal'");
    view = finder.findRequiredView(source, R.id.continuousSignIn, "field 'continuousSignIn'");
    target.continuousSignIn = finder.castView(view, R.id.continuousSignIn, "field 'continuousSignIn'");
    view = finder.findRequiredView(source, R.id.top_up, "field 'topUp' and method 'onViewClicked'");
    target.topUp = finder.castView(view, R.id.top_up, "field 'topUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cao, "field 'tv_cao'");
    target.tv_cao = finder.castView(view, R.id.tv_cao, "field 'tv_cao'");
    view = finder.findRequiredView(source, R.id.ll_qiandao, "field 'll_qiandao' and method 'onViewClicked'");
    target.ll_qiandao = finder.castView(view, R.id.ll_qiandao, "field 'll_qiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are needed only for their clicks, so none of them is stored in the
    // fragment.
    view = finder.findRequiredView(source, R.id.ll_yuebi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shuquan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_up_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expense_calendar, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exceptional_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_comments, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared. The click listeners stay on the views and keep a reference
   * to the target for as long as the views exist.
   */
  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.yueBiTotal = null;
    target.bookVouchersTotal = null;
    target.continuousSignIn = null;
    target.topUp = null;
    target.login = null;
    target.tv_cao = null;
    target.ll_qiandao = null;
  }
}
