/*
 * Shows the top-up screen: the user's nickname and balance, a two-column grid of top-up options, a
 * note dialog and a button that opens ChargePopupWindow. Injection fills both presenters;
 * initDatas attaches the activity to TopUpPresenter and asks for the note, and every onResume asks
 * for the list and balance. The popup, built with PayPresenter, reports an order id through
 * onGetOrderId, and the next onResume checks that order; a successful result refreshes the balance
 * and, when the screen was opened with the dismiss extra, closes it.
 */
package com.lanvitra.readerEx.ui.topup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.TopUpEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.info.TopUpInfo;
import com.lanvitra.readerEx.ui.adapter.TopUpAdapter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.widget.ChargePopupWindow;
import com.lanvitra.readerEx.widget.SpaceItemDecoration;
import com.lanvitra.readerEx.widget.YueBiNoteDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 充值中心
 */

public class TopUpActivity extends BaseActivity implements TopUpContract.View, ChargePopupWindow.OrderIdListener {

    @Inject
    TopUpPresenter mPresenter;
    @Inject
    PayPresenter payPresenter;

    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.what_is_yue)
    TextView whatIsYue;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.top_up_btn)
    Button topUpBtn;
    private List<TopUpInfo> dataList;
    private TopUpAdapter adapter;
    boolean isReload;//是否重新加载

    private boolean isNeedFinish;

    private YueBiNoteDialog yueBiNoteDialog;

    private String yuebiNote;

    /**
     * Set by the popup through onGetOrderId; while non-empty, onResume asks for this order's
     * result.
     */
    private String orderId;

    private ChargePopupWindow chargePopupWindow;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TopUpActivity.class));
    }

    /**
     * Sets the dismiss extra that configViews reads, so a successful charge closes the screen.
     */
    public static void startActivityForDismiss(Context context) {
        context.startActivity(new Intent(context, TopUpActivity.class).putExtra("dismiss", true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter and payPresenter through TopUpActivity_MembersInjector.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        whatIsYue.setText("什么是"+CommonDataUtils.getGoldUnit()+"？");
        // Attaching before the request gives the presenter a view to hand the note to.
        mPresenter.attachView(this);
        mPresenter.getTopUpNote();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is read again after coming back from any other
        // screen.
        mPresenter.getTopUp(CommonDataUtils.getUserId(mContext));
        // orderId stays set after this check, so each later resume asks about the same order again
        // until a new order id replaces it.
        if (!NullUtil.isStringEmpty(orderId)) {
            mPresenter.getTopUpResult(orderId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        payPresenter.detachView();
    }


    @Override
    public void configViews() {
        // Read once here; false when the screen was opened through startActivity.
        isNeedFinish = getIntent().getBooleanExtra("dismiss", false);
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("充值中心");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.main_title_left, R.id.what_is_yue, R.id.top_up_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.what_is_yue:
                // The dialog is rebuilt while the note is still empty, and one built before the
                // note arrived is dropped by setWhatTopUp, so the note shows up on the next tap.
                // Once it is built with a note, the same dialog is reused.
                if (yueBiNoteDialog == null || NullUtil.isStringEmpty(yuebiNote)) {
                    yueBiNoteDialog = new YueBiNoteDialog(mContext, yuebiNote);
                }
                yueBiNoteDialog.show();
                break;
            case R.id.top_up_btn:
                // Before the first list arrives adapter is null and the tap does nothing. The
                // popup is made once and reused, but it gets the adapter's current data on every
                // tap, so it sees the item chosen last.
                if (adapter != null) {
                    if (chargePopupWindow == null) {
                        chargePopupWindow = new ChargePopupWindow(mContext, payPresenter);
                        chargePopupWindow.setOrderIdListener(this);
                    }
                    chargePopupWindow.setDataList(adapter.getData());
                    chargePopupWindow.showAtLocation(mainTitleLeft, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void setTopUpList(TopUpEntity.ResultBean bean) {
        // Only the first response builds the adapter and grid; later ones, such as the refresh on
        // each resume, only update nickname and balance, so the options stay as first loaded.
        if (!isReload) {
            dataList = bean.getTopUp();
            adapter = new TopUpAdapter(dataList);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_top_up:
                            List<TopUpInfo> infoList = adapter.getData();
                            // Keeps a single choice: clear the first item marked chosen, then mark
                            // the tapped one. With item 1 chosen and item 3 tapped, item 1 is
                            // cleared and item 3 set; tapping item 1 again clears and re-marks it,
                            // so it stays chosen.
                            for (int i = 0; i < infoList.size(); i++) {
                                if (infoList.get(i).isChoose()) {
                                    TopUpInfo info = infoList.get(i);
                                    info.setChoose(false);
                                    adapter.setData(i, info);
                                    break;
                                }
                            }
                            TopUpInfo topUpInfo = (TopUpInfo) adapter.getItem(position);
                            topUpInfo.setChoose(true);
                            adapter.setData(position, topUpInfo);
                            break;
                    }
                    return true;
                }
            });
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerview.setAdapter(adapter);
            //SpaceItemDecoration
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
            recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        }
        nickname.setText(bean.getUsername());
        balance.setText("余额：" + bean.getEgold()+CommonDataUtils.getGoldUnit());
        isReload = true;
    }

    @Override
    public void setWhatTopUp(String note) {
        yuebiNote = note;
        yueBiNoteDialog = null;
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void onChargeSuccess() {
        // The balance asked for on resume may predate the credit.
        mPresenter.getTopUp(CommonDataUtils.getUserId(mContext));
        if (isNeedFinish) {
            finish();
        }
    }

    @Override
    public void onGetOrderId(String orderId) {
        // Only stored here; onResume turns it into a result query.
        this.orderId = orderId;
    }
}
