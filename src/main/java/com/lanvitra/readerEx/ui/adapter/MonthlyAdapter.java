package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.MonthlyEntity;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.List;

/**
 * Monthly package list: name, description, book count and up to three preview images per row.
 */
public class MonthlyAdapter extends BaseQuickAdapter<MonthlyEntity.ResultBean, BaseViewHolder> {

    public MonthlyAdapter(List<MonthlyEntity.ResultBean> my_monthly_list) {
        super(R.layout.item_monthly, my_monthly_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MonthlyEntity.ResultBean item) {

        helper.setText(R.id.books_title, item.getName())
                .setText(R.id.books_content, item.getDesc())
                .setText(R.id.books_num, "共" + item.getNum() + "本")
                .addOnClickListener(R.id.item_monthly);


        // Images are loaded in list order into the three preview views. Entries past the third are
        // ignored, and an empty list loads none; the views are cleared first, so a recycled row
        // keeps no image of the package it showed before.
        List<String> images = item.getImage();
        Glide.clear((ImageView) helper.getView(R.id.iv_pic_1));
        Glide.clear((ImageView) helper.getView(R.id.iv_pic_2));
        Glide.clear((ImageView) helper.getView(R.id.iv_pic_3));
        if (!NullUtil.isListEmpty(images)) {
            Glide.with(mContext).load(images.get(0)).into((ImageView) helper.getView(R.id.iv_pic_1));
            // These size checks keep get(1) and get(2) inside one- or two-image lists.
            if (images.size() > 1) {
                Glide.with(mContext).load(images.get(1)).into((ImageView) helper.getView(R.id.iv_pic_2));
            }
            if (images.size() > 2) {
                Glide.with(mContext).load(images.get(2)).into((ImageView) helper.getView(R.id.iv_pic_3));
            }
        }
    }
}
