/*
 * Recycler adapter for the shelf grid: an item whose _id is "0" becomes the add-books tile, and
 * every other item shows its cover through Glide, its title and a select box that is visible only
 * while isSeleted is true.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.view.recyclerview.adapter.BaseViewHolder;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Shelf tiles (three to a row): cover and title, with a ticked box on the books chosen in batch
 * mode. The entry with _id "0" is the "add books" tile.
 */
public class BookShelfAdapter extends RecyclerArrayAdapter<Recommend.RecommendBooks> {

    public BookShelfAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Recommend.RecommendBooks>(parent, R.layout.item_book_shelf) {
            private final ImageView ivCover = $(R.id.iv_shelf_cover);
            private final TextView tvTitle = $(R.id.tv_shelf_title);
            private final CheckBox ckSelect = $(R.id.ck_shelf_select);

            @Override
            public void setData(Recommend.RecommendBooks item) {
                // The literal comes first, so a null _id is treated as an ordinary book.
                if ("0".equals(item._id)) {
                    // Clearing Glide first cancels any cover load still pending from the book this
                    // recycled view showed before, which would otherwise replace the add icon.
                    Glide.clear(ivCover);
                    ivCover.setImageResource(android.R.drawable.ic_input_add);
                    tvTitle.setText(R.string.shelf_add_book);
                    ckSelect.setVisibility(View.GONE);
                    return;
                }
                Glide.with(getContext()).load(item.cover).placeholder(R.drawable.default_holder)
                        .into(ivCover);
                tvTitle.setText(item.title);
                ckSelect.setChecked(item.isSeleted);
                // The box is both ticked and shown from the same flag, so an unselected book shows
                // no box at all.
                ckSelect.setVisibility(item.isSeleted ? View.VISIBLE : View.GONE);
            }
        };
    }
}
