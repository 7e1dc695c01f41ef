/*
 * Fills one row of item_my_comments_list for each comment entry. The row shows the owner name, the
 * content, the like and reply counts, the time, a like icon, a star rating from the score and an
 * image loaded with Glide.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.MyCommentEntity;
import com.lanvitra.readerEx.view.XLHRatingBar;

/**
 * <p>
 * 我的评论列表
 */
public class MyCommentsAdapter extends BaseQuickAdapter<MyCommentEntity.ResultBean, BaseViewHolder> {


    public MyCommentsAdapter() {
        super(R.layout.item_my_comments_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentEntity.ResultBean item) {

        // Only an is_zan of exactly 1 shows like_on; any other value shows like_off. Taps on
        // rl_my_comment go to the adapter's item-child click listener, not the row click.
        helper.setText(R.id.tvBookTitle, item.getOwnername())
                .setText(R.id.tvContent, String.valueOf(item.getContent()))
                .setText(R.id.tvHelpfulYes, String.valueOf(item.getZan()))
                .setText(R.id.tvCommentsNum, String.valueOf(item.getReplies()))
                .setText(R.id.tvTime, item.getAddtime())
                .setImageResource(R.id.iv_like, item.getIs_zan() == 1 ? R.mipmap.like_on : R.mipmap.like_off)
                .addOnClickListener(R.id.rl_my_comment);

        XLHRatingBar ratingBar = helper.getView(R.id.rating);
        // The score is handed to the rating bar unchanged, so it must already be in the range that
        // bar expects.
        ratingBar.setCountSelected(item.getScore());
        // Glide shows default_holder in ivBookCover until the avatar URL has loaded.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.default_holder).into((ImageView) helper.getView(R.id.ivBookCover));

    }
}
