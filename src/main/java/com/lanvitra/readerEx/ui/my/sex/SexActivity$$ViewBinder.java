/*
 * Connects SexActivity's layout to its fields and click handler. Each required view is looked up
 * by id and, where the activity has a matching field, cast and stored there. The back arrow, the
 * three option rows and the save button all get debouncing click listeners that call the same
 * onViewClicked method. unbind later clears the stored fields.
 */
package com.lanvitra.readerEx.ui.my.sex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class SexActivity$$ViewBinder<T extends com.lanvitra.readerEx.ui.my.sex.SexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.man_select, "field 'manSelect'");
    target.manSelect = finder.castView(view, R.id.man_select, "field 'manSelect'");
    view = finder.findRequiredView(source, R.id.woman_select, "field 'womanSelect'");
    target.womanSelect = finder.castView(view, R.id.woman_select, "field 'womanSelect'");
    view = finder.findRequiredView(source, R.id.secret_select, "field 'secretSelect'");
    target.secretSelect = finder.castView(view, R.id.secret_select, "field 'secretSelect'");
    // The option rows and the save button are only click targets, with no activity field. The
    // activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.man_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.woman_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secret_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_sex, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five stored view fields are nulled. The listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.manSelect = null;
    target.womanSelect = null;
    target.secretSelect = null;
  }
}
