/*
 * Attaches the top-up record screen's views to the activity's fields and sends clicks on the back
 * icon and the top-up button to its onViewClicked handler. bind finds each required view by id in
 * source, casts it to the field's type and stores it on target. unbind clears the same six fields
 * so the views can be released.
 */
package com.lanvitra.readerEx.ui.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class TopUpRecordActivity$$ViewBinder<T extends com.lanvitra.readerEx.ui.record.TopUpRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id. That makes a
    // layout mismatch show up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.top_up_record_header, "field 'topUpRecordHeader'");
    target.topUpRecordHeader = finder.castView(view, R.id.top_up_record_header, "field 'topUpRecordHeader'");
    // This view is both stored in a field and given a listener, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // The debouncing listener lets ButterKnife filter rapid repeated taps before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    // top_up_btn only gets a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.top_up_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners stay on the views, which are released with the layout.
   */
  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.topUpRecordHeader = null;
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.nickname = null;
    target.balance = null;
  }
}
