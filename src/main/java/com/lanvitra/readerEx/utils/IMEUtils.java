/*
 * Wraps InputMethodManager to toggle, force-show, hide and query the soft keyboard, either for a
 * given view or for the view that currently has focus in an activity. Each call fetches the
 * manager again from the system service. The boolean results pass through what the manager
 * returns, and the activity variants return false when nothing has focus.
 */
package com.lanvitra.readerEx.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法管理
 *
 */
@TargetApi(3)
public class IMEUtils {
	/**
	 * 切换软键盘状态
	 * @param context
	 */
	public static void toggleSoftInput(Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS means that a keyboard opened with SHOW_FORCED is not hidden by this
		// toggle.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 强制显示输入法
	 * @param view
	 * @return 是否显示成功
	 */
	public static boolean showSoftInput(View view){
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, even after the user
		// moves away from the field.
		return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 强制显示输入法
	 * @param activity
	 * @return 是否显示成功
	 */
	public static boolean showSoftInput(Activity activity) {
		// Only a focused view can receive text input, so without focus there is nothing to show
		// the keyboard for.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
		return false;
	}

	/**
	 * 强制隐藏输入法
	 * @param view
	 * @return 是否隐藏成功
	 */
	public static boolean hideSoftInput(View view){
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding works by window token, so a view that is not attached to a window has no token
		// and nothing is hidden.
		return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 强制隐藏输入法
	 * @param activity
	 * @return 是否隐藏成功
	 */
	public static boolean hideSoftInput(Activity activity){
		if(activity.getCurrentFocus() != null){
			InputMethodManager  imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			return imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
		return false;
	}

	/**
	 * 判断是否打开输入法
	 */
	public static boolean isActive(Context context){
		InputMethodManager  imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This reports whether any view is the input method's active target, which is not the same
		// as whether the keyboard is visible.
		return imm.isActive();
	}
}
