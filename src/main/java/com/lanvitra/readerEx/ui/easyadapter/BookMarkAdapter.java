/*
 * Recycler adapter for a book's bookmarks, copying each BookMark's title, desc and time fields
 * into the three text views of item_book_mark.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.view.recyclerview.adapter.BaseViewHolder;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Bookmarks of a book: chapter title, the text at the mark and when it was set.
 */
public class BookMarkAdapter extends RecyclerArrayAdapter<BookMark> {

    public BookMarkAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookMark>(parent, R.layout.item_book_mark) {
            // Found once when the holder is made, then reused for every item the holder is bound
            // to.
            private final TextView tvTitle = $(R.id.tv_mark_title);
            private final TextView tvContent = $(R.id.tv_mark_content);
            private final TextView tvTime = $(R.id.tv_mark_time);

            @Override
            public void setData(BookMark item) {
                // All three fields are set on every bind, so a recycled row keeps nothing from its
                // previous bookmark; time is shown as stored, with no formatting here.
                tvTitle.setText(item.title);
                tvContent.setText(item.desc);
                tvTime.setText(item.time);
            }
        };
    }
}
