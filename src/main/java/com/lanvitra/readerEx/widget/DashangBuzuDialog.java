package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

/**
 * Tells the user the balance is too low and offers the top-up: its confirm button calls the
 * listener (the callers open TopUpActivity). Either button closes the dialog.
 */
public class DashangBuzuDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvTip = view.findViewById(R.id.buzu_tip);

    public DashangBuzuDialog(Context context, OnConfirmListener onConfirmListener) {
        super(context, onConfirmListener);
        view.findViewById(R.id.buzu_cancel).setOnClickListener(this);
        view.findViewById(R.id.buzu_confirm).setOnClickListener(this);
    }

    /**
     * Replaces the default tip text.
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dashang_buzu;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.buzu_confirm && onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
