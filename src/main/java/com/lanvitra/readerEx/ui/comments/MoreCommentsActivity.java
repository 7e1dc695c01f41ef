/*
 * Lists one book's comments with pull-to-refresh and paged load-more, and lets a logged-in user
 * post a comment or a reply. Page requests go through mPresenter with the book id parsed from the
 * book_id extra and the current page. Results come back through setData or addData, and failures
 * come back through showError, which rolls the page counter back. Posting goes through
 * mDetailPresenter, whose showMsg triggers a reload once a post succeeds. Pull-down and load-more
 * disable each other, so only one kind of request runs at a time.
 */
package com.lanvitra.readerEx.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.MoreCommentsAdapter;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.contract.LueBookDetailContract;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.UiUtils;
import com.lanvitra.readerEx.widget.CommentDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists all comments on one book, with pull-to-refresh and paged load-more. mPresenter loads the
 * pages, and mDetailPresenter posts comments and replies.
 */
public class MoreCommentsActivity extends BaseActivity implements MoreCommentsContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LueBookDetailContract.View {

    @Inject
    MoreCommentsPresenter mPresenter;
    @Inject
    LueBookDetailPresenter mDetailPresenter;
    private MoreCommentsAdapter mHotReviewAdapter;
    /**
     * Set from the book_id extra, and parsed to an int for every request and for the comment
     * dialog.
     */
    private String bookId = "";
    /**
     * Last page requested, counting from 1. Refresh resets it, load-more raises it before asking,
     * and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Review id sent with a reply from the bottom input bar; it stays 0 until a comment count is
     * tapped while logged in.
     */
    private int selectedCommentId;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.layout_comment)
    RelativeLayout layout_comment;
    @Bind(R.id.et_comment)
    EditText et_comment;
    @Bind(R.id.ib_send_comment)
    ImageButton ib_send_comment;

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, MoreCommentsActivity.class)
                .putExtra("book_id", bookId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_comments;
    }

    /**
     * Created on the first tap of the right title button and reused afterward, keeping the book id
     * it was built with.
     */
    private CommentDialog commentDialog;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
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
        if (getIntent().hasExtra("book_id")) {
            bookId = getIntent().getStringExtra("book_id");
        }
        mPresenter.attachView(this);
        mDetailPresenter.attachView(this);

        mHotReviewAdapter = new MoreCommentsAdapter(mDetailPresenter);
        // Load-more is tied to this recycler, so scrolling to the footer calls
        // onLoadMoreRequested.
        mHotReviewAdapter.setOnLoadMoreListener(this, recyclerview);
        mHotReviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a comment opens its detail screen with the last flag false. A tap on
                // its count opens the screen with the flag true, but only for logged-in users; for
                // anyone else showLoginInfo runs.
                switch (view.getId()) {
                    case R.id.item_book_detail_hot_comments:
                        CommentDetailsActivity.startActivity(MoreCommentsActivity.this,
                                mHotReviewAdapter.getItem(position).getReviewid(), false);
                        break;
                    case R.id.tvCommentsNum:
                        if (LoginUtil.isLogin(mContext)) {
                            // The reply box answers the comment whose count was tapped last.
                            selectedCommentId = mHotReviewAdapter.getItem(position).getReviewid();
                            CommentDetailsActivity.startActivity(MoreCommentsActivity.this,
                                    mHotReviewAdapter.getItem(position).getReviewid(),
                                    true);
                        } else {
                            showLoginInfo();
                        }
                        break;
                }
                return true;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(MoreCommentsActivity.this));
        recyclerview.setAdapter(mHotReviewAdapter);
        swipe.setOnRefreshListener(this);
        // Loads page 1 once all listeners and the adapter are in place.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mDetailPresenter.detachView();
    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("全部评论");
    }

    @Override
    public void showError() {
        // Pull-down comes back, and a failed later page is asked for again from the footer.
        swipe.setEnabled(true);
        // Example: if page 3 fails, page drops to 2 and the footer offers a retry, and the next
        // load-more raises it to 3 again. A failed page 1 leaves both the counter and the list as
        // they are.
        if (page > 1) {
            page--;
            mHotReviewAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void setData(List<BookDetailsCommentsEntity.ResultBean> list) {
        // Replaces the list outright, unlike addData, which appends.
        mHotReviewAdapter.setNewData(list);
        swipe.setEnabled(true);
        // A page of 10 or more rows means more may follow, so the footer stays ready; fewer rows,
        // or none, ends loading. Example: 7 rows ends it, while exactly 10 keeps it open, and the
        // next, possibly empty, page settles it.
        if (!NullUtil.isListEmpty(list) && list.size() >= 10) {
            mHotReviewAdapter.loadMoreComplete();
        } else {
            mHotReviewAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void addData(List<BookDetailsCommentsEntity.ResultBean> list) {
        mHotReviewAdapter.addData(list);
        // Re-enabled here because onLoadMoreRequested turned pull-down off for the length of the
        // page request.
        swipe.setEnabled(true);
        if (!NullUtil.isListEmpty(list) && list.size() >= 10) {
            mHotReviewAdapter.loadMoreComplete();
        } else {
            mHotReviewAdapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // 防止下拉刷新的时候还可以上拉加载
        mHotReviewAdapter.setEnableLoadMore(false);
        // 设置下拉刷新只是一个简单的动画过程，动画结束之后进行真正的刷新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mPresenter.getHotReview(
                        Integer.parseInt(bookId),
                        page, CommonDataUtils.getUserId(mContext));
                // The spinner stops as soon as the request is sent, not when its result arrives.
                swipe.setRefreshing(false);
                mHotReviewAdapter.setEnableLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {

        // Pull-down stays off until setData, addData or showError turns it back on.
        swipe.setEnabled(false);
        // 防止上拉加载更多的时候还可以下拉刷新
        page++;
        // The counter is raised before the request, so the presenter receives the next page
        // number; showError undoes the raise if the request fails.
        mPresenter.getHotReview(
                Integer.parseInt(bookId),
                page, CommonDataUtils.getUserId(mContext));
    }

    @OnClick({R.id.main_title_left, R.id.main_title_right, R.id.ib_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.main_title_right:
                if (LoginUtil.isLogin(mContext)) {
                    if (commentDialog == null)
                        commentDialog = new CommentDialog(mContext, mDetailPresenter,
                                Integer.parseInt(bookId));
                    commentDialog.show();
                } else {
                    showLoginInfo();
                }
                break;
            case R.id.ib_send_comment:
                if (NullUtil.isTextEmpty(et_comment)) {
                    T.showShort(mContext, "请输入评论内容");
                } else {
                    // Replies to the comment stored in selectedCommentId. The field is cleared and
                    // the input bar hidden right after sending, before any answer comes back.
                    mDetailPresenter.addReply(CommonDataUtils.getUserId(mContext), selectedCommentId,
                            et_comment.getText().toString());
                    et_comment.setText("");
                    hideComment();
                }

                break;
        }
    }

    /**
     * Shows the reply bar and focuses the field first, so the soft keyboard opens on it.
     */
    private void showComment() {
        layout_comment.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        UiUtils.showSoftKeyboard(et_comment, mContext);
    }

    /**
     * Undoes showComment: drops focus, hides the bar and closes the keyboard.
     */
    private void hideComment() {
        et_comment.clearFocus();
        layout_comment.setVisibility(View.GONE);
        UiUtils.hideSoftKeyboard(et_comment, mContext);
    }

    /**
     * The book, hot-review, recommendation and share callbacks of the detail contract do nothing
     * on this screen.
     */
    @Override
    public void showBookDetail(BookDetailsEntity data) {

    }

    @Override
    public void showHotReview(List<BookDetailsCommentsEntity.ResultBean> list) {

    }

    @Override
    public void showRecommendBookList(List<TuijianEntity.ResultBean> list) {

    }

    @Override
    public void showMsg(String msg) {
        T.showShort(mContext, msg);
        // Only the post-success message reloads the list from page 1, so the new comment shows;
        // other messages are just toasted.
        if ("发表成功".equals(msg)) {
            onRefresh();
        }
    }

    @Override
    public void showShareImageUrl(ShareInfoEntity.ResultBean shareInfo) {

    }
}
