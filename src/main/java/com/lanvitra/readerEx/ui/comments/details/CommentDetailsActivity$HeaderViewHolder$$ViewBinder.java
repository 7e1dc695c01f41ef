/*
 * Connects the nine view fields of CommentDetailsActivity.HeaderViewHolder to views inside the
 * inflated header layout passed as source. bind looks up each id, casts the view to the field's
 * type and assigns it; unbind sets all of them back to null. No listeners are attached here: the
 * holder's constructor sets the click handlers on tvCommentsNum and ll_like after binding.
 */
package com.lanvitra.readerEx.ui.comments.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.view.XLHRatingBar;

public class CommentDetailsActivity$HeaderViewHolder$$ViewBinder<T extends CommentDetailsActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required. A missing id or a view of the wrong type raises an error naming the
    // field, so the header layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.ivBookCover, "field 'ivBookCover'");
    target.ivBookCover = finder.castView(view, R.id.ivBookCover, "field 'ivBookCover'");
    view = finder.findRequiredView(source, R.id.tvBookTitle, "field 'tvBookTitle'");
    target.tvBookTitle = finder.castView(view, R.id.tvBookTitle, "field 'tvBookTitle'");
    view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
    // The layout's rating view must be an XLHRatingBar, since castView casts to the field's type.
    target.rating = finder.castView(view, R.id.rating, "field 'rating'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvHelpfulYes, "field 'tvHelpfulYes'");
    target.tvHelpfulYes = finder.castView(view, R.id.tvHelpfulYes, "field 'tvHelpfulYes'");
    view = finder.findRequiredView(source, R.id.tvCommentsNum, "field 'tvCommentsNum'");
    target.tvCommentsNum = finder.castView(view, R.id.tvCommentsNum, "field 'tvCommentsNum'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
    target.iv_like = finder.castView(view, R.id.iv_like, "field 'iv_like'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'll_like'");
    target.ll_like = finder.castView(view, R.id.ll_like, "field 'll_like'");
  }

  @Override
  public void unbind(T target) {
    target.ivBookCover = null;
    target.tvBookTitle = null;
    target.rating = null;
    target.tvContent = null;
    target.tvHelpfulYes = null;
    target.tvCommentsNum = null;
    target.tvTime = null;
    target.iv_like = null;
    target.ll_like = null;
  }
}
