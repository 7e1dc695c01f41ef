/*
 * Attaches the three views of the book-coupon screen to the activity's fields by id, and unbind
 * sets them back to null. No click listeners are attached here; the activity sets the back click
 * itself in configViews.
 */
package com.lanvitra.readerEx.ui.signin;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;

public class MyShuQuanActivity$$ViewBinder<T extends com.lanvitra.readerEx.ui.signin.MyShuQuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with the quoted description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_shuquan_count, "field 'tv_shuquan_count'");
    target.tv_shuquan_count = finder.castView(view, R.id.tv_shuquan_count, "field 'tv_shuquan_count'");
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
  }

  @Override
  public void unbind(T target) {
    target.tv_shuquan_count = null;
    target.mainTitleLeft = null;
    target.mainTitleText = null;
  }
}
