/*
 * Connects CommentDetailsActivity's annotated fields to views looked up in source. bind resolves
 * each id, casts the view to the field's type and assigns it, and attaches click listeners to the
 * back button and the send button. Both listeners forward to target.onViewClicked, which picks the
 * action by view id. unbind clears the six view fields again.
 */
package com.lanvitra.readerEx.ui.comments.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class CommentDetailsActivity$$ViewBinder<T extends CommentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // the method in that error.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding a click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.layout_comment = finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.ib_send_comment, "field 'ib_send_comment' and method 'onViewClicked'");
    target.ib_send_comment = finder.castView(view, R.id.ib_send_comment, "field 'ib_send_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.recyclerview = null;
    target.layout_comment = null;
    target.et_comment = null;
    target.ib_send_comment = null;
  }
}
