/*
 * Shows a mixed list of section titles and category rows. Each category row has a name, a book
 * count and up to three cover images. The view type of each item picks the layout and the branch
 * in convert.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.SortMultipleItem;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.List;

public class SortMultipleItemAdapter extends BaseMultiItemQuickAdapter<SortMultipleItem, BaseViewHolder> {

    /**
     * Each item's view type must be SORT_BODY or SORT_TITLE. Those are the only two types given a
     * layout here.
     */
    public SortMultipleItemAdapter(List<SortMultipleItem> data) {
        super(data);
        addItemType(SortMultipleItem.SORT_BODY, R.layout.item_classification);
        addItemType(SortMultipleItem.SORT_TITLE, R.layout.item_sort_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortMultipleItem item) {
        // The type comes from the holder, so a row is filled to match the layout it was built
        // with.
        switch (helper.getItemViewType()) {
            case SortMultipleItem.SORT_BODY:
                // getInfo must be non-null for body items; title items never read it. The count
                // shows as 共N本, and taps on item_classification go to the item-child click
                // listener.
                helper.setText(R.id.book_type_title, item.getInfo().getName())
                        .setText(R.id.book_type_num, "共" + item.getInfo().getNum() + "本")
                        .addOnClickListener(R.id.item_classification);
                List<String> images = item.getInfo().getCover();
                // Up to three covers are loaded, one per image view in order; further covers are
                // ignored. The views are cleared first, so a recycled row keeps no earlier cover.
                Glide.clear((ImageView) helper.getView(R.id.iv_pic_1));
                Glide.clear((ImageView) helper.getView(R.id.iv_pic_2));
                Glide.clear((ImageView) helper.getView(R.id.iv_pic_3));
                if (!NullUtil.isListEmpty(images)) {
                    Glide.with(mContext).load(images.get(0)).into((ImageView) helper.getView(R.id.iv_pic_1));
                    if (images.size() > 1) {
                        Glide.with(mContext).load(images.get(1)).into((ImageView) helper.getView(R.id.iv_pic_2));
                    }
                    if (images.size() > 2) {
                        Glide.with(mContext).load(images.get(2)).into((ImageView) helper.getView(R.id.iv_pic_3));
                    }
                }
                break;

            case SortMultipleItem.SORT_TITLE:
                // Title rows only use the item's content text.
                helper.setText(R.id.tv_sort_title, item.getContent());

                break;

            default:
                break;
        }
    }
}
