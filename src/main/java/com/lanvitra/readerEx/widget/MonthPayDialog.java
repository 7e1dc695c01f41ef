/*
 * Shows the monthly payment dialog with WeChat and Alipay options and a close button. All three
 * views send clicks here, but only the close button has a case, so it alone dismisses the dialog.
 * The baoid argument is accepted but not stored.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

public class MonthPayDialog extends BaseDialog implements View.OnClickListener {
    /**
     * These field initializers read view, so they depend on BaseDialog having inflated
     * getLayoutId() by the time the subclass fields are set.
     */
    private ImageButton ib_close = view.findViewById(R.id.ib_close);
    private TextView tv_pay_wechat = view.findViewById(R.id.tv_pay_wechat), tv_pay_ali = view.findViewById(R.id.tv_pay_ali);

    public MonthPayDialog(Context context, int baoid) {
        super(context);
        tv_pay_wechat.setOnClickListener(this);
        tv_pay_ali.setOnClickListener(this);
        ib_close.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_baoyue_pay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                this.dismiss();
                break;
        }
    }
}
