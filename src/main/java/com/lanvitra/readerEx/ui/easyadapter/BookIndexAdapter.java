/*
 * Recycler adapter for a book's chapter list, binding each chapter's name and using its canRead()
 * result to pick the title colour and to show or hide the lock icon.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.view.recyclerview.adapter.BaseViewHolder;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Chapter list: readable chapters in black, locked ones in gray with a lock.
 */
public class BookIndexAdapter extends RecyclerArrayAdapter<ChaptersEntity.ResultBeanX.ResultBean> {

    public BookIndexAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ChaptersEntity.ResultBeanX.ResultBean>(parent, R.layout.item_book_index) {
            // Looked up once per holder; setData only updates them.
            private final TextView tvTitle = $(R.id.tv_chapter_title);
            private final ImageView ivLock = $(R.id.iv_chapter_lock);

            @Override
            public void setData(ChaptersEntity.ResultBeanX.ResultBean item) {
                // Read once so colour and lock always follow the same answer in one bind.
                boolean canRead = item.canRead();
                tvTitle.setText(item.getChaptername());
                tvTitle.setTextColor(getContext().getResources().getColor(
                        canRead ? R.color.item_title : R.color.item_locked));
                // Recycled rows keep their last state, so both cases set visibility; otherwise a
                // locked row reused for a readable chapter would still show its lock.
                ivLock.setVisibility(canRead ? View.GONE : View.VISIBLE);
            }
        };
    }
}
