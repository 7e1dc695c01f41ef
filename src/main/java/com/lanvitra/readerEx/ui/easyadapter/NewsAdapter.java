/*
 * Recycler adapter for book rows in the NewsEntity lists: each row gets a cover loaded with Glide
 * and the name, author and intro text.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.view.recyclerview.adapter.BaseViewHolder;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Book rows of the new/free/special/category lists and of the search results.
 */
public class NewsAdapter extends RecyclerArrayAdapter<NewsEntity.ResultBean> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<NewsEntity.ResultBean>(parent, R.layout.item_news_book) {
            // Looked up once per holder and reused on every bind.
            private final ImageView ivCover = $(R.id.iv_news_cover);
            private final TextView tvName = $(R.id.tv_news_name);
            private final TextView tvAuthor = $(R.id.tv_news_author);
            private final TextView tvIntro = $(R.id.tv_news_intro);

            @Override
            public void setData(NewsEntity.ResultBean item) {
                // Glide.with ties the load to the context's lifecycle, and into() on a recycled
                // ImageView replaces that view's earlier request, so a late cover cannot land on
                // the wrong row; the placeholder shows until the image arrives.
                Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.default_holder)
                        .into(ivCover);
                tvName.setText(item.getName());
                tvAuthor.setText(item.getAuthor());
                tvIntro.setText(item.getIntro());
            }
        };
    }
}
