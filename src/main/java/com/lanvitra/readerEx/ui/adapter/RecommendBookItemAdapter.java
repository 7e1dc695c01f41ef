/*
 * Shows one book per cell, with its cover and name. Tapping a cell opens LueBookDetailActivity for
 * that book's id.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

/**
 *  推荐书籍单个适配器
 * 
 */
public class RecommendBookItemAdapter extends EasyRVAdapter<TuijianEntity.ResultBean> {


    public RecommendBookItemAdapter(Context context, List<TuijianEntity.ResultBean> list) {
        super(context, list, R.layout.item_recommend_book);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final TuijianEntity.ResultBean book) {
        // The default_holder placeholder stays until the cover loads.
        Glide.with(mContext).load(book.getCover()).placeholder(R.drawable.default_holder)
                .into((ImageView) holder.getView(R.id.iv_book_cover));
        // The listener covers the whole item view, and the final book captured here fixes which id
        // each cell opens. Rebinding a recycled holder sets a new listener, so a tap never opens
        // the previous book.
        holder.setText(R.id.tv_book_name, book.getName())
                .setOnItemViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LueBookDetailActivity.startActivity(mContext,book.getId());
                    }
                });
    }
}
