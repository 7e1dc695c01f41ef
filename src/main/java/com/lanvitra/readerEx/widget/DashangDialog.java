package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.utils.CommonDataUtils;

/**
 * Asks the user to confirm spending gold (reward, vote, chapter purchase). Confirm calls the
 * listener; either button closes the dialog. The instance is reused, so the content is set again
 * before each show().
 */
public class DashangDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvTitle = view.findViewById(R.id.dashang_title);
    private TextView tvContent = view.findViewById(R.id.dashang_content);

    public DashangDialog(Context context, OnConfirmListener onConfirmListener) {
        super(context, onConfirmListener);
        view.findViewById(R.id.dashang_cancel).setOnClickListener(this);
        view.findViewById(R.id.dashang_confirm).setOnClickListener(this);
    }

    /**
     * Spending price on the book bookName, e.g. "确定花费100阅币支持《书名》吗？".
     */
    public void setContent(int price, String bookName) {
        tvTitle.setText(R.string.tip);
        tvContent.setText(colored("确定花费{" + price + CommonDataUtils.getGoldUnit() + "}支持《" + bookName + "》吗？"));
    }

    /**
     * A titled payment, e.g. title "确认支付" and content "本次需支付20阅币".
     */
    public void setExtraContent(String title, int price) {
        tvTitle.setText(title);
        tvContent.setText(colored("本次需支付{" + price + CommonDataUtils.getGoldUnit() + "}"));
    }

    private CharSequence colored(String text) {
        return ColorPhrase.from(text).withSeparator("{}")
                .innerColor(ContextCompat.getColor(context, R.color.main_orange))
                .outerColor(ContextCompat.getColor(context, R.color.main_text_black))
                .format();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dashang;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.dashang_confirm && onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
