/*
 * Shows the signed-in user's messages in a list that grows with load-more. configViews attaches
 * the presenter and requests page 1 with the user id from CommonDataUtils, and each load-more
 * raises page and requests the next one. The presenter answers through setData or showError, and
 * both read page to tell a first load from a later one. The presenter is detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.my.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.MessageEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.MyMessageAdapter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.tips.DefaultTip;
import com.lanvitra.readerEx.utils.tips.TipHelper;
import com.lanvitra.readerEx.utils.tips.Tips;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息: the user's messages, page by page (10 a page) with load-more.
 */
public class MessageActivity extends BaseActivity implements MessageContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    MessagePresenter mPresenter;

    private RecyclerView recyclerview;
    private MyMessageAdapter adapter;
    private TipHelper tipHelper;
    /**
     * 1-based page of the latest request.
     */
    private int page = 1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        initTitle("消息");
    }

    @Override
    public void initDatas() {
        recyclerview = findViewById(R.id.recyclerview);
        adapter = new MyMessageAdapter(new ArrayList<MessageEntity.ResultBean>());
        // Binding the listener to this recycler view makes BaseQuickAdapter call
        // onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        // The tip helper covers the recycler view with an empty-state tip, and setData and
        // showError decide whether it shows.
        tipHelper = new TipHelper(recyclerview, new DefaultTip(mContext));
    }

    @Override
    public void configViews() {
        // The view is attached before the first request so the reply has a view to reach.
        mPresenter.attachView(this);
        mPresenter.getMessage(CommonDataUtils.getUserId(mContext), page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, so setData and showError see the number of the page
        // in flight.
        page++;
        mPresenter.getMessage(CommonDataUtils.getUserId(mContext), page);
    }

    @Override
    public void setData(List<MessageEntity.ResultBean> list) {
        // Page 1 replaces the whole list, which also clears any earlier rows, and a non-empty
        // first page hides a tip left from before.
        if (page == 1) {
            adapter.setNewData(list);
            if (NullUtil.isListEmpty(list)) {
                tipHelper.showTip(Tips.TYPE_NO_DATA);
            } else {
                tipHelper.hideTip();
            }
        } else if (!NullUtil.isListEmpty(list)) {
            adapter.addData(list);
        }
        // A short page is the last one.
        if (NullUtil.isListEmpty(list) || list.size() < 10) {
            // With false, loadMoreEnd leaves the end footer visible and stops further requests;
            // e.g. 7 items on page 2 end the list, while exactly 10 keep it open, so one more
            // request follows and may come back empty.
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showToast(String string) {
        T.showShort(mContext, string);
    }

    @Override
    public void showError() {
        // A failed first page shows the same no-data tip as an empty one.
        if (page == 1) {
            tipHelper.showTip(Tips.TYPE_NO_DATA);
        } else {
            // The failed page is asked again by the next load-more.
            page--;
            // loadMoreFail sets the footer to its failed state instead of ending the list.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }
}
