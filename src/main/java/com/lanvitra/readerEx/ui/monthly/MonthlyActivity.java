/*
 * Shows the monthly list screen. After injection supplies the presenter, initDatas attaches this
 * view and asks the presenter for data, which comes back through setData to build an adapter on
 * the recycler view. Tapping an item opens the detail screen with that item's id parsed as an
 * integer, and the title's left image closes the screen. The presenter is detached again in
 * onDestroy.
 */
package com.lanvitra.readerEx.ui.monthly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.lanvitra.readerEx.entity.MonthlyEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.MonthlyAdapter;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class MonthlyActivity extends BaseActivity implements MonthlyContract.View {
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Inject
    MonthlyPresenter mPresenter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private MonthlyAdapter adapter;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MonthlyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component on top of the shared application component and fills the @Inject
        // fields, including mPresenter, which initDatas relies on.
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
        // Attaching comes first so the presenter has a view to deliver to when the getMonthly
        // response arrives.
        mPresenter.attachView(this);
        mPresenter.getMonthly();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's hold on this view, skipped when mPresenter was never set.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("包月");
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
    }

    @Override
    public void setData(List<MonthlyEntity.ResultBean> result) {
        // A new adapter is made on each call, replacing any earlier one on the recycler view.
        adapter = new MonthlyAdapter(result);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_monthly:
                        // The item id is a string, and Integer.parseInt throws
                        // NumberFormatException unless it is a plain integer; for example, "12"
                        // gives 12.
                        MonthlyDetailActivity.startActivity(MonthlyActivity.this, Integer.parseInt(adapter.getItem(i).getId()));
                        break;
                }
                // Returns true for every child click, including ids other than item_monthly.
                return true;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
    }


    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finishView();
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext,msg);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler after the base class onCreate has run.
        ButterKnife.bind(this);
    }
}
