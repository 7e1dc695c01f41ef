/*
 * Binds the full comment list for a book with avatar, name, content, like and reply counts, time
 * and score. Row taps and reply-count taps are registered as child clicks for the owning screen to
 * handle by view id. The like button is handled here: it flips the item's like fields, updates the
 * views and sends the change through the presenter. Logged-out users are asked to log in instead.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.view.XLHRatingBar;
import com.lanvitra.readerEx.widget.OutDialog;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

public class MoreCommentsAdapter extends BaseQuickAdapter<BookDetailsCommentsEntity.ResultBean, BaseViewHolder> {

    /**
     * Receives like and unlike requests; clicks call it directly, so it must not be null.
     */
    LueBookDetailPresenter mPresenter;

    public MoreCommentsAdapter(LueBookDetailPresenter presenter) {
        super(R.layout.item_book_detai_hot_comments_list);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BookDetailsCommentsEntity.ResultBean item) {
        // Placeholder and error both use the default avatar, so a missing or failed URL still
        // shows an image, and a loaded avatar is cut into a circle.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.avatar_default).error(R.mipmap.avatar_default).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.ivBookCover));
        helper.setText(R.id.tvBookTitle, item.getOwnername())
                .setText(R.id.tvContent, String.valueOf(item.getContent()))
                .setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()))
                .setText(R.id.tvCommentsNum, String.valueOf(item.getReplies()))
                .setText(R.id.tvTime, item.getAddtime())
                .setImageResource(R.id.iv_like, (item.getIs_zan() == 1) ? R.mipmap.like_on : R.mipmap.like_off)
                .addOnClickListener(R.id.item_book_detail_hot_comments)
                .addOnClickListener(R.id.tvCommentsNum)
                .setOnClickListener(R.id.ll_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked on each tap, so state changes only for logged-in users.
                        if (LoginUtil.isLogin(mContext)) {
                            if (item.getIs_zan() == 1) {
                                // On unlike, the count drops by one unless it would go below zero,
                                // and the liked flag is cleared either way. With 0 likes the row
                                // shows 0 and the unlike request is still sent.
                                if (item.getZan() - 1 >= 0) {
                                    helper.setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()));
                                    item.setZan(item.getZan() - 1);
                                }
                                item.setIs_zan(0);
                                helper.setImageResource(R.id.iv_like, R.mipmap.like_off);
                                helper.setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()));
                                mPresenter.cancelZan(CommonDataUtils.getUserId(mContext), item.getReviewid());
                            } else {
                                // The flag and count change before the views update, so 7 likes
                                // shows 8 when the request is sent.
                                item.setIs_zan(1);
                                item.setZan(item.getZan() + 1);
                                helper.setImageResource(R.id.iv_like, R.mipmap.like_on);
                                helper.setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()));
                                mPresenter.addZan(CommonDataUtils.getUserId(mContext), item.getReviewid());
                            }
                        } else {
                            OutDialog.show(mContext, "您还没登录，现在去登录?", new OutDialog.OnConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    LoginActivity.startActivity(mContext);
                                }
                            });
                        }

                    }
                });

        // The score is passed to the rating bar without a cast.
        XLHRatingBar ratingBar = helper.getView(R.id.rating);
        ratingBar.setCountSelected(item.getScore());
    }
}
