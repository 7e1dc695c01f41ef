/*
 * Wires VoteActivity's view fields to the views in a layout source. bind looks up each required id
 * through the Finder, casts the view to the field's type and stores it. It also attaches debounced
 * click listeners to the back arrow and the vote button, and both of them call onViewClicked.
 * unbind nulls every bound field so the target stops holding the views.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.widget.AmountView;

public class VoteActivity$$ViewBinder<T extends VoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source. The description string names
    // the field and the method, so such a failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // DebouncingOnClickListener drops a click that comes too soon after one it has already passed
    // on, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.vote_user_balance, "field 'userBalance'");
    target.userBalance = finder.castView(view, R.id.vote_user_balance, "field 'userBalance'");
    view = finder.findRequiredView(source, R.id.vote_type_text, "field 'voteTypeText'");
    target.voteTypeText = finder.castView(view, R.id.vote_type_text, "field 'voteTypeText'");
    view = finder.findRequiredView(source, R.id.vote_type_image, "field 'voteTypeImage'");
    target.voteTypeImage = finder.castView(view, R.id.vote_type_image, "field 'voteTypeImage'");
    view = finder.findRequiredView(source, R.id.unit_price_text, "field 'unitPriceText'");
    target.unitPriceText = finder.castView(view, R.id.unit_price_text, "field 'unitPriceText'");
    view = finder.findRequiredView(source, R.id.addAndSubView, "field 'addAndSubView'");
    target.addAndSubView = finder.castView(view, R.id.addAndSubView, "field 'addAndSubView'");
    view = finder.findRequiredView(source, R.id.vote_total_price_text, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.vote_total_price_text, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.vote_type_btn, "field 'voteTypeBtn' and method 'onViewClicked'");
    target.voteTypeBtn = finder.castView(view, R.id.vote_type_btn, "field 'voteTypeBtn'");
    // Same handler as the back arrow; onViewClicked tells the two apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.userBalance = null;
    target.voteTypeText = null;
    target.voteTypeImage = null;
    target.unitPriceText = null;
    target.addAndSubView = null;
    target.totalPriceText = null;
    target.voteTypeBtn = null;
  }
}
