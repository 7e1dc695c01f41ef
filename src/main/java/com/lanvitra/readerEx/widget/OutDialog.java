package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

/**
 * Yes/no question (log out, clear cache, go to login). show() builds and shows one; its confirm
 * button calls the listener, and either button closes it.
 */
public class OutDialog extends BaseDialog implements View.OnClickListener {
    private OnConfirmListener listener;

    private OutDialog(Context context, String msg, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        ((TextView) view.findViewById(R.id.out_msg)).setText(msg);
        view.findViewById(R.id.out_cancel).setOnClickListener(this);
        view.findViewById(R.id.out_confirm).setOnClickListener(this);
    }

    public static OutDialog show(Context context, String msg, OnConfirmListener listener) {
        OutDialog dialog = new OutDialog(context, msg, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_out;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.out_confirm && listener != null) {
            listener.onConfirmClick();
        }
    }

    public interface OnConfirmListener {
        void onConfirmClick();
    }
}
