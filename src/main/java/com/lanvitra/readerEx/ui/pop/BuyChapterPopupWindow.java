/*
 * Shows a purchase sheet for a single chapter. The constructor injects and attaches a BuyPresenter
 * and wires the close and top-up taps. setChapter must run before the sheet is shown, to fill in
 * the price, the user's balance and the buy button. A buy tap passes a login check and a
 * DashangDialog confirmation before buyPresenter.buyChapter is called, and the presenter answers
 * through the BuyContract.View methods here. onBuySuccess stores the auto-buy choice, closes the
 * window and hands the chapter and its order to the OnBuyListener, while showMsg with status 5
 * offers a top-up dialog.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.contract.BuyContract;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.SPUtils;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.DashangDialog;
import com.lanvitra.readerEx.widget.OutDialog;

import javax.inject.Inject;

public class BuyChapterPopupWindow extends BasePopupWindow implements BuyContract.View {

    /**
     * Filled by the Dagger inject call in the constructor and null before that call.
     */
    @Inject
    BuyPresenter buyPresenter;

    private View view_dismiss;
    private ImageButton ib_close;
    private TextView tv_chapter_price, tv_yue, tv_charge, tv_cao, tv_cao2;
    private CheckBox cb_auto_buy;
    private Button btn_buy;


    /**
     * Balance shown in tv_yue, taken from egold, or from goodnum when egold is 0.
     */
    private int yue;
    private OnBuyListener onBuyListener;
    /**
     * Created on the first logged-in buy tap and reused after that.
     */
    private DashangDialog dashangDialog;
    private ChaptersEntity.ResultBeanX.ResultBean chapter;
    /**
     * Order value given to setChapter and passed back unchanged to OnBuyListener.
     */
    private int chapterOrder;
    private DashangBuzuDialog buzhuDialog;


    public BuyChapterPopupWindow(Context context) {
        super(context);
        // Injection must come before attachView, because buyPresenter is null until inject runs.
        DaggerBookComponent.builder().appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build().inject(this);
        buyPresenter.attachView(this);

        view_dismiss = view.findViewById(R.id.view_dismiss);
        ib_close = view.findViewById(R.id.ib_close);
        tv_chapter_price = view.findViewById(R.id.tv_chapter_price);
        tv_yue = view.findViewById(R.id.tv_yue);
        tv_charge = view.findViewById(R.id.tv_to_charge);
        tv_cao = view.findViewById(R.id.tv_cao);
        tv_cao.setText(CommonDataUtils.getGoldUnit());
        // Default unit label, which setChapter replaces with the coupon label when the balance
        // comes from goodnum.
        tv_cao2 = view.findViewById(R.id.tv_cao2);
        tv_cao2.setText(CommonDataUtils.getGoldUnit());
        cb_auto_buy = view.findViewById(R.id.cb_auto_buy);
        btn_buy = view.findViewById(R.id.btn_buy);


        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopUpActivity.startActivityForDismiss(mContext);
            }
        });

    }

    /**
     * Binds the chapter and its order and refreshes the labels. chapter must be non-null, since
     * its sale price is always read. If no user row is found for the current id, tv_yue and yue
     * keep their earlier values.
     */
    public void setChapter(ChaptersEntity.ResultBeanX.ResultBean chapter, int order) {
        this.chapter = chapter;
        this.chapterOrder = order;
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            yue = user.getEgold();
            // Example: egold 0 and goodnum 12 shows 12 with the coupon label, egold 0 and goodnum
            // 0 shows 0 with the gold unit, and egold 30 shows 30 with the gold unit.
            if (yue == 0) {
                yue = user.getGoodnum();
                if (yue != 0) {
                    tv_cao2.setText("书券");
                } else {
                    tv_cao2.setText(CommonDataUtils.getGoldUnit());
                }
            } else {
                tv_cao2.setText(CommonDataUtils.getGoldUnit());
            }
            tv_yue.setText(String.valueOf(yue));
        }
        tv_chapter_price.setText(String.valueOf(chapter.getSaleprice()));
        // Replaced on each setChapter call, so the confirm price follows the latest chapter.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin(mContext)) {
                    if (dashangDialog == null) {
                        // The confirm callback reads the chapter field and the auto-buy box at
                        // confirm time, so a dialog reused after a later setChapter still buys the
                        // current chapter.
                        dashangDialog = new DashangDialog(mContext, new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //购买
                                buyPresenter.buyChapter(BuyChapterPopupWindow.this.chapter.getChapterid(), CommonDataUtils.getUserId(mContext), cb_auto_buy.isChecked());
                            }
                        });
                    }
                    dashangDialog.setExtraContent("确认支付", chapter.getSaleprice());
                    dashangDialog.show();
                } else {
                    // When not logged in, no purchase is attempted, and confirming only opens the
                    // login screen.
                    OutDialog.show(mContext, "您还没登录，现在去登录?", new OutDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            LoginActivity.startActivity(mContext);
                        }
                    });
                }


            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_buy_chapter;
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Every message is toasted, and only status 5 also opens the reusable DashangBuzuDialog, whose
     * confirm closes this window before opening top-up.
     */
    @Override
    public void showMsg(int status, String msg) {
        T.showShort(mContext, msg);
        if (status == 5) {
            if (buzhuDialog == null) {
                buzhuDialog = new DashangBuzuDialog(mContext, new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dismiss();
                        TopUpActivity.startActivityForDismiss(mContext);
                    }
                });
            }
            buzhuDialog.show();
        }
    }

    @Override
    public void showChapterDetail(ChapterOptionEntity.ResultBean chapterData) {

    }

    @Override
    public void onBuySuccess() {
        // The auto-buy choice is saved under key auto in the setting preferences only after a
        // successful buy, so a failed buy leaves the stored choice unchanged.
        SPUtils.put(mContext, "auto", cb_auto_buy.isChecked(), "setting");
        dismiss();
        // The listener is optional, and without it the window just closes.
        if (onBuyListener != null) {
            onBuyListener.onBuySuccess(chapterOrder, chapter);
        }
    }

    @Override
    public void onBuySuccess(int freeNum, int buyNum) {

    }

    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    public interface OnBuyListener {
        void onBuySuccess(int order, ChaptersEntity.ResultBeanX.ResultBean chapter);
    }
}
