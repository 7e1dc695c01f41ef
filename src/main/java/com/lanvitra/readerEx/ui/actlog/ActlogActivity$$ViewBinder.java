/*
 * Binds an ActlogActivity's title views, view pager, three radio buttons and radio group by id. It
 * makes the left title icon call onViewClicked through a listener that ignores a click arriving
 * while an earlier one is still pending. unbind resets the seven fields to null. Each lookup stops
 * binding with an error naming the field if the layout lacks that id or the view has another type.
 */
package com.lanvitra.readerEx.ui.actlog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class ActlogActivity$$ViewBinder<T extends ActlogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // view is already typed as View, so setting the listener needs no cast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.actlog_viewpager, "field 'actlogViewpager'");
    target.actlogViewpager = finder.castView(view, R.id.actlog_viewpager, "field 'actlogViewpager'");
    // The three buttons are bound as fields only; page switching comes from the group listener set
    // in the activity, not from here.
    view = finder.findRequiredView(source, R.id.actlog_gift_btn, "field 'actlogGiftBtn'");
    target.actlogGiftBtn = finder.castView(view, R.id.actlog_gift_btn, "field 'actlogGiftBtn'");
    view = finder.findRequiredView(source, R.id.actlog_flower_btn, "field 'actlogFlowerBtn'");
    target.actlogFlowerBtn = finder.castView(view, R.id.actlog_flower_btn, "field 'actlogFlowerBtn'");
    view = finder.findRequiredView(source, R.id.actlog_vipvote_btn, "field 'actlogVipvoteBtn'");
    target.actlogVipvoteBtn = finder.castView(view, R.id.actlog_vipvote_btn, "field 'actlogVipvoteBtn'");
    view = finder.findRequiredView(source, R.id.actlog_rg, "field 'actlogRg'");
    target.actlogRg = finder.castView(view, R.id.actlog_rg, "field 'actlogRg'");
  }

  @Override public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.actlogViewpager = null;
    target.actlogGiftBtn = null;
    target.actlogFlowerBtn = null;
    target.actlogVipvoteBtn = null;
    target.actlogRg = null;
  }
}
