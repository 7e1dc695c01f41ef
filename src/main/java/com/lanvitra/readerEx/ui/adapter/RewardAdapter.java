/*
 * Shows each reward option as a price followed by the gold unit. The chosen option is drawn in
 * white on btn_blue, and the others in black on a black frame.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.info.RewardInfo;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardInfo, BaseViewHolder> {

    public RewardAdapter(List<RewardInfo> data) {
        super(R.layout.item_reward_uncheck, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardInfo item) {
        // Taps on the option go to the item-child click listener. That listener has to update
        // isChoose and refresh the list before the highlight moves.
        helper.setText(R.id.item_reward, item.getPrice() + CommonDataUtils.getGoldUnit())
                .addOnClickListener(R.id.item_reward);
        // Text colour and background are set in both branches, so a recycled row never keeps the
        // look of its earlier item.
        if (item.isChoose()) {
            helper.setTextColor(R.id.item_reward, ContextCompat.getColor(mContext, R.color.white))
                    .setBackground(R.id.item_reward, ContextCompat.getDrawable(mContext, R.drawable.btn_blue));
        } else {
            helper.setTextColor(R.id.item_reward, ContextCompat.getColor(mContext, R.color.main_text_black))
                    .setBackground(R.id.item_reward, ContextCompat.getDrawable(mContext, R.drawable.btn_black_frame));
        }
    }
}
