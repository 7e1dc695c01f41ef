/*
 * A full-screen popup that shows the sign-in streak message and five reward numbers. The sign
 * button disables itself and asks the presenter to sign in the stored user. Tapping the rl_dismiss
 * area closes the popup. setSigninDetail rewrites the message and numbers from a server result,
 * and show re-enables the button each time the popup opens.
 */
package com.lanvitra.readerEx.ui.signin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.SigninDetailEntity;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.List;

public class SigninDetailDialog {
    /**
     * Created once in the constructor; show and dismiss reuse the same window.
     */
    private PopupWindow signinDetailDialog;

    TextView tv_sign_msg;
    TextView tv_sign_1;
    TextView tv_sign_2;
    TextView tv_sign_3;
    TextView tv_sign_4;
    TextView tv_sign_5;
    Button btn_sign;
    RelativeLayout rl_dismiss;
    private Context context;

    public SigninDetailDialog(final Context context, final SigninPresenter presenter) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_signin_detail, null);
        tv_sign_msg = view.findViewById(R.id.tv_sign_msg);
        tv_sign_1 = view.findViewById(R.id.tv_sign_1);
        tv_sign_2 = view.findViewById(R.id.tv_sign_2);
        tv_sign_3 = view.findViewById(R.id.tv_sign_3);
        tv_sign_4 = view.findViewById(R.id.tv_sign_4);
        tv_sign_5 = view.findViewById(R.id.tv_sign_5);
        btn_sign = view.findViewById(R.id.btn_sign);
        rl_dismiss = view.findViewById(R.id.rl_dismiss);
        // Until details arrive, the message is formatted with 0 for both values.
        String text = context.getResources().getString(R.string.signin_msg, 0, 0);
        setSigninMsg(text);

        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling prevents repeat sign-in requests while one is pending; show turns the
                // button back on.
                btn_sign.setEnabled(false);
                presenter.signIn(CommonDataUtils.getUserId(context));
            }
        });

        rl_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The popup fills the screen and is focusable and outside-touchable. The empty
        // BitmapDrawable gives it a background.
        signinDetailDialog = new PopupWindow(context);
        signinDetailDialog.setContentView(view);
        signinDetailDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        signinDetailDialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        signinDetailDialog.setFocusable(true);
        signinDetailDialog.setOutsideTouchable(true);
        signinDetailDialog.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Colours and enlarges, to 14 dp, two ranges of the formatted message: from index 6 up to the
     * first "天", and from just after the first "您" up to the first "书". The text must contain
     * these characters in that order, or setSpan gets an invalid range and throws. For example, if
     * "天" sits at index 8, the first range covers indices 6 and 7.
     */
    private void setSigninMsg(String text) {
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#F46F5C")), 6, text.indexOf("天"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes 14 a density-independent size, not raw pixels.
        spanText.setSpan(new AbsoluteSizeSpan(14, true), 6, text.indexOf("天"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#F46F5C")), text.indexOf("您") + 1, text.indexOf("书"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(14, true), text.indexOf("您") + 1, text.indexOf("书"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_sign_msg.setText(spanText);
    }


    public void setSigninDetail(SigninDetailEntity.ResultBean result) {
        // getContinueX and getNumber fill the two format arguments that the constructor set to 0.
        String text = context.getResources().getString(R.string.signin_msg, result.getContinueX(), result.getNumber());
        setSigninMsg(text);
        List<Integer> list = result.getList();
        // Only an empty list is skipped; a non-empty list must hold at least five entries, or
        // get(4) throws.
        if (!NullUtil.isListEmpty(list)) {
            tv_sign_1.setText(list.get(0).toString());
            tv_sign_2.setText(list.get(1).toString());
            tv_sign_3.setText(list.get(2).toString());
            tv_sign_4.setText(list.get(3).toString());
            tv_sign_5.setText(list.get(4).toString());
        }
    }

    /**
     * Showing while already visible does nothing, so the button is re-enabled only on a real open.
     */
    public void show(View view) {
        if (signinDetailDialog != null && !signinDetailDialog.isShowing()) {
            btn_sign.setEnabled(true);
            signinDetailDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dismissing a popup that is not showing does nothing.
     */
    public void dismiss() {
        if (signinDetailDialog != null && signinDetailDialog.isShowing()) {
            signinDetailDialog.dismiss();
        }
    }
}
