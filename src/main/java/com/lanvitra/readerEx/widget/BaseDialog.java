/*
 * Base for dialogs whose content is a layout chosen by the subclass: the constructor inflates
 * getLayoutId(), sets the view on an AlertDialog.Builder and creates the dialog immediately.
 * getLayoutId() runs inside the superclass constructor, before subclass fields are initialised, so
 * it must not depend on them.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public abstract class BaseDialog {
    protected Context context;
    protected AlertDialog.Builder builder;
    protected AlertDialog dialog;
    /**
     * Null when the single-argument constructor is used.
     */
    protected OnConfirmListener onConfirmListener;
    protected View view;

    public BaseDialog(Context context) {
        this(context, null);
    }

    public BaseDialog(Context context, OnConfirmListener onConfirmListener) {
        this.context = context;
        this.onConfirmListener = onConfirmListener;
        this.builder = new AlertDialog.Builder(context);
        this.view = View.inflate(context, getLayoutId(), null);
        builder.setView(view);
        this.dialog = builder.create();
    }

    protected abstract int getLayoutId();

    /**
     * show and dismiss act only when the dialog's showing state would change, so repeated calls
     * have no further effect.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return this.dialog;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
