/*
 * Recycler adapter for text search inside a book: each item is a line of text, and every
 * non-overlapping occurrence of key in it gets a coloured span.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.view.recyclerview.adapter.BaseViewHolder;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Lines of the book that hold the search word, the word coloured wherever it occurs.
 */
public class BookSearchAdapter extends RecyclerArrayAdapter<String> {

    private String key;

    public BookSearchAdapter(Context context) {
        this(context, "");
    }

    public BookSearchAdapter(Context context, String key) {
        super(context);
        this.key = key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<String>(parent, R.layout.item_book_search) {
            private final TextView tvContent = $(R.id.tv_search_content);

            @Override
            public void setData(String item) {
                SpannableString text = new SpannableString(item);
                // A null or empty key skips the loop, which would otherwise never advance with a
                // zero-length match.
                if (!TextUtils.isEmpty(key)) {
                    int from = 0;
                    int idx;
                    // Search resumes after each match, so matches never overlap: in "abab" with
                    // key "ab" spans cover 0–2 and 2–4, while "aaa" with key "aa" gets one span,
                    // 0–2.
                    while ((idx = item.indexOf(key, from)) != -1) {
                        // A new span per match is needed because setting the same span object
                        // again moves it rather than adding one.
                        text.setSpan(new ForegroundColorSpan(Color.parseColor("#35B4EB")),
                                idx, idx + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        from = idx + key.length();
                    }
                }
                tvContent.setText(text);
            }
        };
    }
}
