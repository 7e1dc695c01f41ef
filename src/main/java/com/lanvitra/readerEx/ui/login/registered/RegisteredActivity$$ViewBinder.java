/*
 * Connects RegisteredActivity's annotated view fields to its layout. bind looks up each view by
 * resource id and casts it into the matching field. It also attaches click listeners to the back
 * arrow, the submit button and the email-code text, and all three forward to onViewClicked. unbind
 * clears the same nine fields, so the activity holds no view references afterwards. bind must run
 * before any of those fields are read.
 */
package com.lanvitra.readerEx.ui.login.registered;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.widget.ClearEditText;

public class RegisteredActivity$$ViewBinder<T extends RegisteredActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is missing
    // from the layout. Every id here must therefore exist in activity_registered, even for views
    // that one mode sets to GONE.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // DebouncingOnClickListener drops clicks that arrive right after a previous one. onViewClicked
    // then applies its own ClickFilter check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.registered_account, "field 'registeredAccount'");
    target.registeredAccount = finder.castView(view, R.id.registered_account, "field 'registeredAccount'");
    view = finder.findRequiredView(source, R.id.registered_code, "field 'registeredCode'");
    target.registeredCode = finder.castView(view, R.id.registered_code, "field 'registeredCode'");
    view = finder.findRequiredView(source, R.id.registered_password, "field 'registeredPassword'");
    target.registeredPassword = finder.castView(view, R.id.registered_password, "field 'registeredPassword'");
    view = finder.findRequiredView(source, R.id.cet_email, "field 'cet_email'");
    target.cet_email = finder.castView(view, R.id.cet_email, "field 'cet_email'");
    view = finder.findRequiredView(source, R.id.login_register, "field 'login_register' and method 'onViewClicked'");
    target.login_register = finder.castView(view, R.id.login_register, "field 'login_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
    target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'");
    // This text view is the link that asks for an e-mailed reset code. Its click goes through the
    // same onViewClicked switch as the other two buttons.
    view = finder.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the nine fields that bind assigned. The click listeners are not removed here and
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.registeredAccount = null;
    target.registeredCode = null;
    target.registeredPassword = null;
    target.cet_email = null;
    target.login_register = null;
    target.iv_code = null;
    target.code = null;
  }
}
