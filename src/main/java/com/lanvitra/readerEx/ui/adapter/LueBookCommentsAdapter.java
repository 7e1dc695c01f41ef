/*
 * Binds book-detail comments through EasyRVAdapter, showing avatar, name, content, like count and
 * state, reply count, time and score. Tapping the reply count goes to the listener passed in, with
 * the bound position and item, and tapping the row opens that comment's detail screen. The like
 * button changes the item's like fields and the row's views at once, then reports the change
 * through the presenter, so the item carries the new state into later binds. Users who are not
 * logged in get a confirm dialog that can open login instead.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.common.OnRvItemClickListener;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.view.XLHRatingBar;
import com.lanvitra.readerEx.widget.OutDialog;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class LueBookCommentsAdapter extends EasyRVAdapter<BookDetailsCommentsEntity.ResultBean> {
    /**
     * Receives reply-count taps. It is called without a null check, so the constructor must
     * receive a listener.
     */
    private OnRvItemClickListener itemClickListener;
    /**
     * Used only to send like and unlike requests with the user id and the review id.
     */
    private LueBookDetailPresenter mPresenter;

    public LueBookCommentsAdapter(Context context, List<BookDetailsCommentsEntity.ResultBean> list, OnRvItemClickListener itemClickListener, LueBookDetailPresenter presenter) {
        super(context, list,
                R.layout.item_book_detai_hot_comments_list);
        this.itemClickListener = itemClickListener;
        this.mPresenter = presenter;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final BookDetailsCommentsEntity.ResultBean item) {
        // The avatar falls back to the default image. The like icon is on only when getIs_zan() is
        // exactly 1.
        holder.setCircleImageUrl(R.id.ivBookCover, item.getAvatar(), R.mipmap.avatar_default)
                .setText(R.id.tvBookTitle, item.getOwnername())
                .setText(R.id.tvContent, String.valueOf(item.getContent()))
                .setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()))
                .setImageDrawableRes(R.id.iv_like, (item.getIs_zan() == 1) ? R.mipmap.like_on : R.mipmap.like_off)
                .setText(R.id.tvCommentsNum, String.valueOf(item.getReplies()))
                .setText(R.id.tvTime, item.getAddtime())
                .setOnClickListener(R.id.tvCommentsNum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, position, item);
                    }
                })
                .setOnClickListener(R.id.ll_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked on each tap rather than at bind time, so a login made while the
                        // list is open counts on the next tap.
                        if (LoginUtil.isLogin(mContext)) {
                            if (item.getIs_zan() == 1) {
                                // The count is lowered only when it stays at zero or above, so 3
                                // likes becomes 2 and a count of 0 stays 0.
                                if (item.getZan() - 1 >= 0) {
                                    holder.setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()));
                                    item.setZan(item.getZan() - 1);
                                    item.setIs_zan(0);
                                }
                                holder.setImageDrawableRes(R.id.iv_like, R.mipmap.like_off);
                                holder.setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()));
                                mPresenter.cancelZan(CommonDataUtils.getUserId(mContext), item.getReviewid());
                            } else {
                                // The item is updated before the views, so the text shows the new
                                // value: 5 likes becomes 6 before the presenter call.
                                item.setZan(item.getZan() + 1);
                                item.setIs_zan(1);
                                holder.setImageDrawableRes(R.id.iv_like, R.mipmap.like_on);
                                holder.setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()));
                                mPresenter.addZan(CommonDataUtils.getUserId(mContext), item.getReviewid());
                            }
                        } else {
                            // Nothing on the item changes here; confirming only opens the login
                            // screen.
                            OutDialog.show(mContext, "您还没登录，现在去登录?", new OutDialog.OnConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    LoginActivity.startActivity(mContext);
                                }
                            });
                        }
                    }
                });

        XLHRatingBar ratingBar = holder.getView(R.id.rating);
        // getScore() goes to the rating bar as it is, without a cast.
        ratingBar.setCountSelected(item.getScore());
        // The whole row opens the detail screen for this comment's review id.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDetailsActivity.startActivity(mContext, item.getReviewid(), false);
            }
        });
    }
}
