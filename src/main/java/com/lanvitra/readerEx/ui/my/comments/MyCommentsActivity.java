/*
 * Lists the comments belonging to the user id from CommonDataUtils as a paged list with
 * pull-to-refresh and load-more, using the presenter for network calls. The page field is the
 * shared cursor: initDatas and onRefresh request page 1, onLoadMoreRequested advances it, and
 * showError steps it back after a later page fails. Page 1 results arrive through setData and
 * later pages through addData. Both treat a page of fewer than ten items as the last one.
 */
package com.lanvitra.readerEx.ui.my.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lanvitra.readerEx.entity.MyCommentEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.MyCommentsAdapter;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.tips.DefaultTip;
import com.lanvitra.readerEx.utils.tips.TipHelper;
import com.lanvitra.readerEx.utils.tips.Tips;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的评论
 */
public class MyCommentsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, MyCommentsContract.View {


    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Inject
    MyCommentsPresenter mPresenter;
    /**
     * Number of the page last requested, counting from 1.
     */
    private int page = 1;
    private DefaultTip tip;
    private TipHelper tipHelper;
    private MyCommentsAdapter adapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyCommentsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the @Inject presenter field; this has to have happened before initDatas calls into
        // mPresenter.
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
        // The view is attached before the first request so the presenter's callbacks reach this
        // activity.
        mPresenter.attachView(this);
        // The request goes out before the adapter exists. This works because results are observed
        // on the main thread and cannot be delivered until this method has returned.
        mPresenter.getMyComments(CommonDataUtils.getUserId(mContext),page);
        adapter = new MyCommentsAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_my_comment:
                        // Opens the detail screen for the tapped row, using the review id of its
                        // item.
                        CommentDetailsActivity.startActivity(mContext, ((MyCommentEntity.ResultBean) adapter.getItem(position)).getReviewid(), false);
                        break;
                }
                return true;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("我的评论");
        swipe.setOnRefreshListener(this);
        tip = new DefaultTip(mContext);
        tipHelper = new TipHelper(recyclerview,tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finish();
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Load-more is paused while the list is reset, so a footer request cannot advance page
        // during the delay.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a one-second delay the old items are cleared, the cursor returns to page 1
                // and the first page is fetched again. The spinner stops at once, not when that
                // response arrives.
                adapter.setNewData(null);
                page = 1;
                mPresenter.getMyComments(CommonDataUtils.getUserId(mContext),page);
                swipe.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until setData, addData or showError turns it back on, so a
        // refresh cannot reset page while a later page is in flight.
        swipe.setEnabled(false);
        page++;
        mPresenter.getMyComments(CommonDataUtils.getUserId(mContext),page);
    }

    @Override
    public void setData(List<MyCommentEntity.ResultBean> data) {
        adapter.setNewData(data);
        swipe.setEnabled(true);
        // Ten is the page size that marks the last page: 7 items ends paging, while exactly 10
        // leaves load-more open for page 2. A null or empty list also shows the no-data tip.
        if (NullUtil.isListEmpty(data) || data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        if (NullUtil.isListEmpty(data)) {
            tipHelper.showTip(Tips.TYPE_NO_DATA);
        } else {
            tipHelper.hideTip();
        }
    }

    @Override
    public void addData(List<MyCommentEntity.ResultBean> data) {
        // Applies the same end-of-paging rule as setData, but the items are appended and the tip
        // is left as it is.
        adapter.addData(data);
        swipe.setEnabled(true);
        if (NullUtil.isListEmpty(data) || data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void showError() {
        // Only a failed first page shows the tip. Items already loaded from earlier pages stay
        // visible; pull-down comes back, and the failed page is asked for again from the footer.
        swipe.setEnabled(true);
        if (page == 1) tipHelper.showTip(Tips.TYPE_NO_DATA);
        else {
            // For example, if page 3 fails the cursor drops to 2, so the next load-more increments
            // it back to 3.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {
    }
}
