/*
 * A full-screen popup that shows the egold amount from a sign-in result. Its button disables
 * itself and asks the presenter to get the book coupons for the stored user. Tapping the
 * rl_dismiss area closes it. show re-enables the button each time the popup opens, so a new
 * request is possible only after reopening.
 */
package com.lanvitra.readerEx.ui.signin;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.SigninResultEntity;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;

public class SigninResultDialog {
    private PopupWindow dialog;

    TextView tv_shuquan;
    Button btn_shuquan;
    private RelativeLayout rl_dismiss;

    private Context context;

    public SigninResultDialog(final Context context, final SigninPresenter presenter) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_signin_result, null);
        tv_shuquan = view.findViewById(R.id.tv_shuquan);
        btn_shuquan = view.findViewById(R.id.btn_shuquan);
        rl_dismiss = view.findViewById(R.id.rl_dismiss);
        btn_shuquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays off until the next show, which blocks duplicate requests.
                btn_shuquan.setEnabled(false);
                presenter.getShuQuan(CommonDataUtils.getUserId(context));
            }
        });
        rl_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Built once with the same full-screen, focusable, outside-touchable setup as the sign-in
        // detail popup.
        dialog = new PopupWindow(context);
        dialog.setContentView(view);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);
        dialog.setBackgroundDrawable(new BitmapDrawable());
    }


    public void setSigninResult(SigninResultEntity.ResultBean result) {
        // Turns the value into text before setting it on the label.
        tv_shuquan.setText(result.getEgold() + "");
    }

    /**
     * Does nothing if the popup is already visible; otherwise it re-enables the button and centres
     * the popup over the given view's window.
     */
    public void show(View view) {
        if (dialog != null && !dialog.isShowing()) {
            btn_shuquan.setEnabled(true);
            dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dismissing a popup that is not showing does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
