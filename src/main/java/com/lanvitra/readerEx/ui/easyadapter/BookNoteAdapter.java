/*
 * Recycler adapter for a book's notes: each BookMark fills a colour strip from its color field and
 * text views from desc, note, title and time, with the note's view hidden when there is none.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.view.recyclerview.adapter.BaseViewHolder;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Notes of a book: the marked text in its note colour, the note written on it, the chapter and
 * the time.
 */
public class BookNoteAdapter extends RecyclerArrayAdapter<BookMark> {

    public BookNoteAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookMark>(parent, R.layout.item_book_note) {
            private final View vColor = $(R.id.v_note_color);
            private final TextView tvContent = $(R.id.tv_note_content);
            private final TextView tvNote = $(R.id.tv_note_text);
            private final TextView tvTitle = $(R.id.tv_note_title);
            private final TextView tvTime = $(R.id.tv_note_time);

            @Override
            public void setData(BookMark item) {
                // color has to be a string Color.parseColor accepts, such as a #RRGGBB value;
                // anything else throws IllegalArgumentException during bind.
                vColor.setBackgroundColor(Color.parseColor(item.color));
                tvContent.setText(item.desc);
                tvNote.setText(item.note);
                // Null or empty notes hide the view; both branches set visibility because rows are
                // recycled.
                tvNote.setVisibility(TextUtils.isEmpty(item.note) ? View.GONE : View.VISIBLE);
                tvTitle.setText(item.title);
                tvTime.setText(item.time);
            }
        };
    }
}
