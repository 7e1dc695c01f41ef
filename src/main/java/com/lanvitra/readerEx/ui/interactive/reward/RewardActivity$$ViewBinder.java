/*
 * Binds RewardActivity's annotated views from a ButterKnife source. Each required view is looked
 * up by id, cast to its field type and stored on the target. The back arrow and the reward button
 * also get click listeners that call onViewClicked. unbind clears the same twelve fields so that
 * the activity stops holding the views.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.widget.ClearEditText;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using this description text, if the layout lacks the id, so every
    // bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // The debouncing listener ignores clicks that follow too closely on one already handled, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'main_title'");
    target.main_title = finder.castView(view, R.id.main_title, "field 'main_title'");
    view = finder.findRequiredView(source, R.id.vote_user_balance, "field 'voteUserBalance'");
    target.voteUserBalance = finder.castView(view, R.id.vote_user_balance, "field 'voteUserBalance'");
    view = finder.findRequiredView(source, R.id.vote_type_text, "field 'voteTypeText'");
    target.voteTypeText = finder.castView(view, R.id.vote_type_text, "field 'voteTypeText'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.other_text, "field 'otherText'");
    target.otherText = finder.castView(view, R.id.other_text, "field 'otherText'");
    view = finder.findRequiredView(source, R.id.input_yue_bi, "field 'inputYueBi'");
    target.inputYueBi = finder.castView(view, R.id.input_yue_bi, "field 'inputYueBi'");
    // The reward button takes the same route as the back arrow; onViewClicked tells the two apart
    // by id.
    view = finder.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onViewClicked'");
    target.btnReward = finder.castView(view, R.id.btn_reward, "field 'btnReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three stay plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_dismiss, "field 'view_dismiss'");
    target.view_dismiss = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
  }

  @Override
  public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.main_title = null;
    target.voteUserBalance = null;
    target.voteTypeText = null;
    target.recyclerview = null;
    target.otherText = null;
    target.inputYueBi = null;
    target.btnReward = null;
    target.view_dismiss = null;
    target.view2 = null;
    target.view3 = null;
  }
}
