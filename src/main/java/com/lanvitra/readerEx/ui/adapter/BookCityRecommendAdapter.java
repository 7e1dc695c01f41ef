/*
 * Binds a mixed list of two row kinds, recommended books and special topics, each inflated from
 * its own layout by item type. Both kinds read their fields from the item's getInfo() object.
 * Books use name, intro, author, image and score, and topics use name, desc and cover. Each kind
 * registers a different clickable root, so the owning screen tells the two apart by view id.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.RecommendMultipleItem;
import com.lanvitra.readerEx.view.XLHRatingBar;

import java.util.List;

public class BookCityRecommendAdapter extends BaseMultiItemQuickAdapter<RecommendMultipleItem, BaseViewHolder> {

    public BookCityRecommendAdapter(List<RecommendMultipleItem> data) {
        super(data);
        // 1: recommended book, 2: special topic
        addItemType(RecommendMultipleItem.POINTS_RECOMEND, R.layout.item_book_city_recommend);
        addItemType(RecommendMultipleItem.POINTS_ECTYPE, R.layout.item_book_city_recommend_ectype);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMultipleItem item) {
        // The registered view type decides which layout was inflated, so only the ids of that
        // layout are looked up. A type other than the two registered ones binds nothing.
        switch (helper.getItemViewType()) {
            case RecommendMultipleItem.POINTS_RECOMEND:

                helper.setText(R.id.book_city_recommend_book_name, item.getInfo().getName())
                        .setText(R.id.book_city_recommend_intro, item.getInfo().getIntro())
                        .setText(R.id.book_city_recommend_author, item.getInfo().getAuthor())
                        .addOnClickListener(R.id.item_book_city_recommend);
                ImageView img = helper.getView(R.id.book_city_recommend_img);
                // Loading into the view replaces any earlier Glide request for it, so a recycled
                // row shows the placeholder rather than the previous cover.
                Glide.with(mContext).load(item.getInfo().getImage()).placeholder(R.drawable.default_holder).into(img);
                XLHRatingBar ratingBar = helper.getView(R.id.rating);
                // Truncated to int for the rating bar, so a score of 3.5 becomes 3.
                int score= (int) item.getInfo().getScore();
                ratingBar.setCountSelected(score);
                break;

            case RecommendMultipleItem.POINTS_ECTYPE:

                ImageView imageView = helper.getView(R.id.cover);

                helper.setText(R.id.name, item.getInfo().getName())
                        .setText(R.id.desc, item.getInfo().getDesc())
                        .addOnClickListener(R.id.ll_special_topic);
                // The topic cover uses the same placeholder as the book rows while it loads.
                Glide.with(mContext).load(item.getInfo().getCover()).placeholder(R.drawable.default_holder).into(imageView);

                break;

            default:
                break;
        }

    }
}
