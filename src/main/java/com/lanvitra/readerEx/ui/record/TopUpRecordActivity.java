/*
 * Shows the current user's top-up history. initDatas attaches the activity to the injected
 * presenter, asks for the records of the stored user id, and sets up a tip helper over the list.
 * When the presenter delivers, the activity fills the nickname and balance labels and the list,
 * then shows a no-data tip or hides it. The back icon closes the screen and the top-up button
 * opens the top-up screen. The presenter is detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.TopUpRecordEntity;
import com.lanvitra.readerEx.entity.TopUpRecordMultipleItem;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.TopUpMultipleItemAdapter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.tips.DefaultTip;
import com.lanvitra.readerEx.utils.tips.TipHelper;
import com.lanvitra.readerEx.utils.tips.Tips;

import java.util.List;

import javax.inject.Inject;

public class TopUpRecordActivity extends BaseActivity implements TopUpRecordContract.View {

    /**
     * Filled by setupActivityComponent; it stays null until injection runs, hence the check in
     * onDestroy.
     */
    @Inject
    TopUpRecordPresenter mPresenter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private TopUpMultipleItemAdapter adapter;
    private DefaultTip tip;
    private TipHelper tipHelper;

    @Bind(R.id.top_up_record_header)
    RelativeLayout topUpRecordHeader;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.balance)
    TextView balance;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, TopUpRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_record;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component on top of the app component and injects the @Inject fields, which
        // initDatas relies on for mPresenter.
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // Attaching before the request gives the presenter's callbacks a view to call.
        mPresenter.attachView(this);
        mPresenter.getTopUpRecord(CommonDataUtils.getUserId(mContext));
        // tipHelper is created after the request is sent. This works because results are delivered
        // on the main thread, which cannot run them until initDatas returns.
        tip = new DefaultTip(mContext);
        tipHelper = new TipHelper(recyclerview, tip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("充值记录");
        topUpRecordHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Any failure, and an empty record list, is shown as the no-data tip.
        tipHelper.showTip(Tips.TYPE_NO_DATA);
    }

    @Override
    public void complete() {

    }

    @Override
    public void setTopUpRecordList(TopUpRecordEntity entity, List<TopUpRecordMultipleItem> items) {
        // getResult() is dereferenced without a check, so the response must carry a result.
        nickname.setText(entity.getResult().getUsername());
        // The label is the prefix, then the egold value, then the gold unit, with no separator
        // between value and unit.
        balance.setText("余额：" + entity.getResult().getEgold() + CommonDataUtils.getGoldUnit());
        // A new adapter is built on every delivery rather than updating an existing one.
        adapter = new TopUpMultipleItemAdapter(items);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // An empty list shows the no-data tip over the list; otherwise any tip from an earlier
        // error is hidden.
        if (NullUtil.isListEmpty(items)) {
            showError();
        } else {
            tipHelper.hideTip();
        }
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks the two click targets through the generated view
        // binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.main_title_left, R.id.top_up_btn})
    public void onViewClicked(View view) {
        // Ids other than the two listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.top_up_btn:
                TopUpActivity.startActivity(mContext);
                break;
        }
    }
}
