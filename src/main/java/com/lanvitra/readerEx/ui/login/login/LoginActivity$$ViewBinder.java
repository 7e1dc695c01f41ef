/*
 * Connects the login screen's views and click handlers to a LoginActivity instance and later
 * releases them. bind finds each view by id in the given source, casts it to the field's declared
 * type and stores it on the target. Clickable views get a listener that forwards to the target's
 * onViewClicked or to one of its third-party login methods. unbind nulls the five view fields, so
 * bind must run before any of them is read.
 */
package com.lanvitra.readerEx.ui.login.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup only names the field or method in the error
   * that ButterKnife raises when the id is missing or the cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view can be both a field and a click target, so the same found view is cast into the
    // field and also given a listener.
    view = finder.findRequiredView(source, R.id.main_title_left, "field 'mainTitleLeft' and method 'onViewClicked'");
    target.mainTitleLeft = finder.castView(view, R.id.main_title_left, "field 'mainTitleLeft'");
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_text, "field 'mainTitleText'");
    target.mainTitleText = finder.castView(view, R.id.main_title_text, "field 'mainTitleText'");
    view = finder.findRequiredView(source, R.id.login_account, "field 'loginAccount'");
    target.loginAccount = finder.castView(view, R.id.login_account, "field 'loginAccount'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Registration and forgot-password are click-only: no field keeps them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.new_user_registration, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three social icons call dedicated no-argument methods instead of the shared
    // onViewClicked switch.
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "method 'loginWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_qq, "method 'loginQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_weibo, "method 'loginWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginWeibo();
      }
    });
  }

  /**
   * Only the field references are cleared here; listeners already set on the views are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.mainTitleLeft = null;
    target.mainTitleText = null;
    target.loginAccount = null;
    target.loginPassword = null;
    target.loginBtn = null;
  }
}
