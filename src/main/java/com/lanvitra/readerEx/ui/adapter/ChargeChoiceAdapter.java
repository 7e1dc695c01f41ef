/*
 * Shows top-up choices, each with a label, a price line and a selected mark driven by isChoose().
 */
package com.lanvitra.readerEx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.info.TopUpInfo;

import java.util.List;

public class ChargeChoiceAdapter extends BaseQuickAdapter<TopUpInfo,BaseViewHolder> {
    public ChargeChoiceAdapter(List<TopUpInfo> dataList) {
        super(R.layout.item_choose_charge,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper,  TopUpInfo item) {
        // The price text is the value with a price label in front. The selected mark is hidden,
        // not removed, when isChoose() is false, and the whole row is the click target.
        helper.setText(R.id.tv_charge_yuebi,item.getMoneysBean().getLabel())
                .setText(R.id.tv_charge_price,"售价："+item.getMoneysBean().getValue())
                .setVisible(R.id.iv_selected,item.isChoose())
                .addOnClickListener(R.id.rl_charge_choice);
    }
}
