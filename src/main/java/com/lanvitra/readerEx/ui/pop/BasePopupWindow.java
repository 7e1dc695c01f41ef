/*
 * Base for full-screen, centered popups. The constructor inflates the subclass's layout, wraps it
 * in a focusable PopupWindow that can be dismissed from outside, and stores the optional confirm
 * and click listeners for subclasses. show and dismiss act only when the popup is in the opposite
 * state, so repeated calls do nothing.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    protected PopupWindow popupWindow;
    protected Context mContext;
    protected View view;
    protected OnConfirmListener onConfirmListener;
    protected View.OnClickListener onClickListener;

    public BasePopupWindow(Context context) {
        this(context, null, null);
    }

    public BasePopupWindow(Context context, View.OnClickListener onClickListener) {
        this(context, null, onClickListener);
    }

    public BasePopupWindow(Context context, OnConfirmListener onConfirmListener) {
        this(context, onConfirmListener, null);
    }

    public BasePopupWindow(Context context, OnConfirmListener onConfirmListener, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.onConfirmListener = onConfirmListener;
        this.onClickListener = onClickListener;
        // getLayout is called here, before subclass field initializers and constructor bodies run.
        // It must therefore return a constant, not rely on subclass fields.
        view = View.inflate(context, getLayout(), null);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable lets outside touches dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @LayoutRes
    protected abstract int getLayout();

    /**
     * Centers over the window that holds parent. Calling it while already showing does nothing.
     */
    public void show(View parent) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Callback for a subclass's confirm action. It takes no arguments, so any data must be
     * captured by the caller.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
