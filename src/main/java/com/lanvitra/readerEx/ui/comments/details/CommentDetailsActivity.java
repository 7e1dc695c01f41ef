/*
 * Shows one comment with its replies and lets the user reply to it and like it. The comment id,
 * and a flag that opens the reply box, arrive as Intent extras. initDatas attaches both injected
 * presenters, builds a RecyclerView whose adapter carries the comment as a header, and asks
 * CommentsDetailsPresenter for the detail. setData fills the header and hands the replies to the
 * adapter, while sending a reply or toggling a like goes through LueBookDetailPresenter. A
 * matching message in showMsg triggers a fresh detail request.
 */
package com.lanvitra.readerEx.ui.comments.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.CommentDetailEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.CommentDetailsAdapter;
import com.lanvitra.readerEx.ui.contract.LueBookDetailContract;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.UiUtils;
import com.lanvitra.readerEx.view.SupportDividerItemDecoration;
import com.lanvitra.readerEx.view.XLHRatingBar;
import com.lanvitra.readerEx.widget.OutDialog;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.util.List;

import javax.inject.Inject;

public class CommentDetailsActivity extends BaseActivity implements CommentsDetailsContract.View, LueBookDetailContract.View {
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private CommentDetailsAdapter adapter;
    /**
     * Stays 0 when the Intent carries no comment_id extra; the same id is used for loading,
     * replying and liking.
     */
    private int commentId = 0;
    @Inject
    CommentsDetailsPresenter mPresenter;
    @Inject
    LueBookDetailPresenter mDetailPresenter;
    @Bind(R.id.layout_comment)
    RelativeLayout layout_comment;
    @Bind(R.id.et_comment)
    EditText et_comment;
    @Bind(R.id.ib_send_comment)
    ImageButton ib_send_comment;
    /**
     * Null until the first setData. The like handler updates its is_zan and zan fields in place,
     * so repeated taps see the latest state.
     */
    private CommentDetailEntity.ResultBean commentDetail;
    private HeaderViewHolder headerViewHolder;
    /**
     * When true, the reply box opens as soon as the detail has loaded.
     */
    private boolean isComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    /**
     * Extras are written under the keys comment_id and comment, which initDatas reads back.
     */
    public static void startActivity(Context context, int id, boolean isComment) {
        context.startActivity(new Intent(context, CommentDetailsActivity.class).putExtra("comment_id", id).putExtra("comment", isComment));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the two @Inject presenter fields through a component built on the application
        // component.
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
        // Both presenters are attached before any request, so their responses have a view to
        // report to.
        mPresenter.attachView(this);
        mDetailPresenter.attachView(this);
        // The header is inflated against the RecyclerView's parent for its layout parameters but
        // not attached to it, since the adapter places it as its header row.
        View headerView = getLayoutInflater()
                .inflate(R.layout.item_book_detai_hot_comments_list, (ViewGroup) recyclerview.getParent(), false);
        // The holder binds the header's views and installs its click handlers; setData writes into
        // it later.
        headerViewHolder = new HeaderViewHolder(headerView);
        adapter = new CommentDetailsAdapter();
        adapter.addHeaderView(headerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        //添加分割线
        recyclerview.addItemDecoration(new SupportDividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL, true));

        if (getIntent().hasExtra("comment_id")) {
            commentId = getIntent().getIntExtra("comment_id", 0);
        }
        if (getIntent().hasExtra("comment")) {
            isComment = getIntent().getBooleanExtra("comment", false);
        }
        // The detail request goes out after the extras are read, so it uses the passed id or 0.
        mPresenter.getCommentDetail(commentId, CommonDataUtils.getUserId(mContext));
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
    public void showBookDetail(BookDetailsEntity data) {

    }

    @Override
    public void showHotReview(List<BookDetailsCommentsEntity.ResultBean> data) {

    }

    @Override
    public void showRecommendBookList(List<TuijianEntity.ResultBean> data) {

    }

    @Override
    public void showMsg(String msg) {
        // Only a message equal to this exact text reloads the detail, refreshing the header counts
        // and the reply list; any other message is ignored.
        if ("发表成功".equals(msg)) {
            mPresenter.getCommentDetail(commentId, CommonDataUtils.getUserId(mContext));
        }
    }

    @Override
    public void showShareImageUrl(ShareInfoEntity.ResultBean shareInfo) {

    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("评论详情");
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void setData(CommentDetailEntity entity) {
        // The result is kept so the like handler can toggle it without a new request.
        this.commentDetail = entity.getResult();
        Glide.with(mContext).load(entity.getResult().getAvatar())
                .placeholder(R.mipmap.avatar_default)
                .transform(new GlideCircleTransform(mContext))
                .into(headerViewHolder.ivBookCover);
        headerViewHolder.tvBookTitle.setText(entity.getResult().getOwnername());
        headerViewHolder.tvTime.setText(entity.getResult().getAddtime());
        headerViewHolder.tvCommentsNum.setText(String.valueOf(entity.getResult().getReplies()));
        headerViewHolder.tvHelpfulYes.setText(String.valueOf(entity.getResult().getZan()));
        // is_zan equal to 1 shows the liked icon; any other value shows the unliked one.
        headerViewHolder.iv_like.setImageResource(entity.getResult().getIs_zan() == 1 ? R.mipmap.like_on : R.mipmap.like_off);
        headerViewHolder.tvContent.setText(entity.getResult().getContent());
        headerViewHolder.rating.setCountSelected(entity.getResult().getScore());
        adapter.setNewData(entity.getResult().getSublist());
        // The reply box opens after the data is shown. Because isComment stays set, each reload
        // reopens it, including the reload after a posted reply.
        if (isComment) {
            showComment();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, so the @Bind fields stay null until this line
        // runs.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.main_title_left, R.id.ib_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.ib_send_comment:
                //发送评论
                if (NullUtil.isTextEmpty(et_comment)) {
                    T.showShort(mContext, "请输入评论内容");
                    return;
                }
                // The text is read before the next line clears the field, and the box is hidden
                // right away without waiting for the reply's result.
                mDetailPresenter.addReply(CommonDataUtils.getUserId(mContext), commentId, et_comment.getText().toString());
                et_comment.setText("");
                hideComment();
                break;
        }
    }

    /**
     * Makes the reply box visible, focuses the input and raises the soft keyboard; hideComment
     * undoes these steps.
     */
    private void showComment() {
        layout_comment.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        UiUtils.showSoftKeyboard(et_comment, mContext);
    }

    private void hideComment() {
        et_comment.clearFocus();
        layout_comment.setVisibility(View.GONE);
        UiUtils.hideSoftKeyboard(et_comment, mContext);
    }

    //评论
    class HeaderViewHolder {
        @Bind(R.id.ivBookCover)
        ImageView ivBookCover;
        @Bind(R.id.tvBookTitle)
        TextView tvBookTitle;
        @Bind(R.id.rating)
        XLHRatingBar rating;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvHelpfulYes)
        TextView tvHelpfulYes;
        @Bind(R.id.tvCommentsNum)
        TextView tvCommentsNum;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.iv_like)
        ImageView iv_like;
        @Bind(R.id.ll_like)
        LinearLayout ll_like;

        /**
         * An inner class, so its listeners can use the activity's mContext, commentDetail,
         * mDetailPresenter and showComment. The constructor binds the views first because the
         * listeners below need tvCommentsNum and ll_like to be non-null.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
            tvCommentsNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the reply count opens the reply box only for a logged-in user;
                    // otherwise showLoginInfo is called.
                    if (LoginUtil.isLogin(mContext)) {
                        showComment();
                    } else {
                        showLoginInfo();
                    }
                }
            });
            ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin(mContext)) {
                        // Nothing to like until the comment has loaded.
                        if (commentDetail == null) return;
                        // The like state is changed in the UI before the server call rather than
                        // after its response. Example: is_zan 1 and zan 5 become is_zan 0 and zan
                        // 4. With zan 0 the count stays 0, but is_zan is still cleared and
                        // cancelZan is still sent.
                        if (commentDetail.getIs_zan() == 1) {
                            if (commentDetail.getZan() - 1 >= 0) {
                                tvHelpfulYes.setText(String.valueOf(commentDetail.getZan()));
                                commentDetail.setZan(commentDetail.getZan() - 1);
                            }
                            commentDetail.setIs_zan(0);
                            iv_like.setImageResource(R.mipmap.like_off);
                            tvHelpfulYes.setText(String.valueOf(commentDetail.getZan()));
                            mDetailPresenter.cancelZan(CommonDataUtils.getUserId(mContext), commentId);

                        } else {
                            // Example: is_zan 0 and zan 3 become is_zan 1 and zan 4, then addZan
                            // is sent.
                            commentDetail.setIs_zan(1);
                            commentDetail.setZan(commentDetail.getZan() + 1);
                            iv_like.setImageResource(R.mipmap.like_on);
                            tvHelpfulYes.setText(String.valueOf(commentDetail.getZan()));
                            mDetailPresenter.addZan(CommonDataUtils.getUserId(mContext), commentId);
                        }
                    } else {
                        // A logged-out user gets a confirm dialog instead, and only confirming it
                        // opens LoginActivity.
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
    }
}
