/*
 * Shows each top-up option's label and value. The chosen option is drawn white on btn_blue, and
 * the others blue and black on a blue frame.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.info.TopUpInfo;

import java.util.List;

public class TopUpAdapter extends BaseQuickAdapter<TopUpInfo, BaseViewHolder> {

    public TopUpAdapter(List<TopUpInfo> data) {
        super(R.layout.item_top_up_uncheck, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUpInfo item) {

        // getMoneysBean must be non-null, since both label and value come from it. Taps on
        // item_top_up go to the item-child click listener, which has to change isChoose and
        // refresh the list.
        helper.setText(R.id.top_up_face_value, item.getMoneysBean().getLabel())
                .setText(R.id.top_up_rmb, item.getMoneysBean().getValue())
                .addOnClickListener(R.id.item_top_up);
        // Both text colours and the background are set in each branch. That way a recycled row
        // never keeps the selection look of its earlier item.
        if (item.isChoose()) {
            helper.setTextColor(R.id.top_up_face_value, ContextCompat.getColor(mContext, R.color.white))
                    .setTextColor(R.id.top_up_rmb, ContextCompat.getColor(mContext, R.color.white))
                    .setBackground(R.id.item_top_up, ContextCompat.getDrawable(mContext, R.drawable.btn_blue));
        } else {
            helper.setTextColor(R.id.top_up_face_value, ContextCompat.getColor(mContext, R.color.main_blue))
                    .setTextColor(R.id.top_up_rmb, ContextCompat.getColor(mContext, R.color.main_text_black))
                    .setBackground(R.id.item_top_up, ContextCompat.getDrawable(mContext, R.drawable.btn_blue_frame));
        }
    }
}
