/*
 * Fills book rows of a monthly package detail with name, intro, author, a whole-number rating and
 * a cover loaded by Glide with a placeholder. The row root is registered for child clicks, so the
 * owning screen handles taps by view id.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;
import com.lanvitra.readerEx.view.XLHRatingBar;

/**
 * 描述：monthly detail adapter
 */
public class MonthlyDetailAdapter extends BaseQuickAdapter<MonthlyDetailEntity.ResultBean.BooklistBean, BaseViewHolder> {


    public MonthlyDetailAdapter() {
        super(R.layout.item_book_city_recommend);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MonthlyDetailEntity.ResultBean.BooklistBean item) {
        helper.setText(R.id.book_city_recommend_book_name, item.getArticlename())
                .setText(R.id.book_city_recommend_intro, item.getIntro())
                .setText(R.id.book_city_recommend_author, item.getAuthor())
                .addOnClickListener(R.id.item_book_city_recommend);
        XLHRatingBar ratingBar = helper.getView(R.id.rating);

        // The cast drops fractions, so a score of 4.5 shows as 4.
        int score= (int) item.getScore();
        ratingBar.setCountSelected(score);
        // A new load replaces any earlier request on this view, so recycled rows do not keep the
        // previous cover.
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_holder).into((ImageView) helper.getView(R.id.book_city_recommend_img));
    }
}
