/*
 * Looks up the nickname screen's views by id and stores them in the activity's fields. Clicks on
 * the back arrow and the save button are routed to the activity's onViewClicked. bind must run
 * before those fields are read, and unbind clears them again.
 */
package com.lanvitra.readerEx.ui.my.nickname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.widget.ClearEditText;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // A DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    // No listener is attached to the input. Its text changes are watched by the activity itself.
    view = finder.findRequiredView(source, R.id.input_nickname, "field 'inputNickname'");
    target.inputNickname = finder.castView(view, R.id.input_nickname, "field 'inputNickname'");
    view = finder.findRequiredView(source, R.id.save_nickname, "field 'saveNickname' and method 'onViewClicked'");
    target.saveNickname = finder.castView(view, R.id.save_nickname, "field 'saveNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding references to the views after unbinding.
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.inputNickname = null;
    target.saveNickname = null;
  }
}
