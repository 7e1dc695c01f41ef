/*
 * Binds ChaptersActivity's title bar. bind first lets the base binder fill its own fields. It then
 * looks up the left, right and middle title views, stores them on the target and makes the left
 * one call onViewClicked. unbind runs the base unbind and then clears the same three fields.
 */
package com.lanvitra.readerEx.ui.chapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVActivity$$ViewBinder;

public class ChaptersActivity$$ViewBinder<T extends ChaptersActivity> extends BaseRVActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks the id, so the activity's layout must contain
    // all three title views.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_right, "field 'mainTitleRight'");
    target.mainTitleRight = finder.castView(view, R.id.main_title_right, "field 'mainTitleRight'");
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mainTitleLeft = null;
    target.mainTitleRight = null;
    target.mainTitleText = null;
  }
}
