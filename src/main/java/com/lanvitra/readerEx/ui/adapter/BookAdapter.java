/*
 * Fills book-list rows from the book entries of a monthly detail result. Each row gets the name,
 * intro and author as text, the cover loaded with Glide, and a whole-number score on the rating
 * bar. The row root is registered as a child-click target, so taps reach the owning screen through
 * the adapter's item child click listener.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;
import com.lanvitra.readerEx.view.XLHRatingBar;

public class BookAdapter extends BaseQuickAdapter<MonthlyDetailEntity.ResultBean.BooklistBean, BaseViewHolder> {


    public BookAdapter() {
        // Only the row layout is given, so the adapter starts with an empty list until data is set
        // on it.
        super(R.layout.item_book_city_recommend);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MonthlyDetailEntity.ResultBean.BooklistBean item) {
        helper.setText(R.id.book_city_recommend_book_name, item.getArticlename())
                .setText(R.id.book_city_recommend_intro, item.getIntro())
                .setText(R.id.book_city_recommend_author, item.getAuthor())
                .addOnClickListener(R.id.item_book_city_recommend);
        ImageView img = helper.getView(R.id.book_city_recommend_img);
        Glide.with(mContext).load(item.getImage()).placeholder(R.drawable.default_holder).into(img);
        XLHRatingBar ratingBar = helper.getView(R.id.rating);
        // The cast to int drops any fraction, so a score of 4.7 selects 4.
        int score= (int) item.getScore();
        ratingBar.setCountSelected(score);
    }
}
