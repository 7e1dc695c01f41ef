/*
 * Shows a top-up record list mixed with title rows. Each item's view type picks either item_record
 * or item_record_title, and convert fills the views of that layout.
 */
package com.lanvitra.readerEx.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.TopUpRecordMultipleItem;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import java.util.List;

public class TopUpMultipleItemAdapter extends BaseMultiItemQuickAdapter<TopUpRecordMultipleItem, BaseViewHolder> {

    /**
     * Items must use TOP_UP_RECORD_BODY or TOP_UP_RECORD_TITLE as their type. Those are the only
     * two types registered with a layout.
     */
    public TopUpMultipleItemAdapter(List<TopUpRecordMultipleItem> data) {
        super(data);
        addItemType(TopUpRecordMultipleItem.TOP_UP_RECORD_BODY, R.layout.item_record);
        addItemType(TopUpRecordMultipleItem.TOP_UP_RECORD_TITLE, R.layout.item_record_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUpRecordMultipleItem item) {
        switch (helper.getItemViewType()) {
            case TopUpRecordMultipleItem.TOP_UP_RECORD_BODY:
                // Record rows show the payment type, buy time and egold amount, followed by the
                // gold unit in its own view. getInfo must be non-null here.
                helper.setText(R.id.record_type, item.getInfo().getPaytype())
                        .setText(R.id.record_date, item.getInfo().getBuytime())
                        .setText(R.id.record_price, String.valueOf(item.getInfo().getEgold()))
                        .setText(R.id.record_unit, CommonDataUtils.getGoldUnit());
                break;

            case TopUpRecordMultipleItem.TOP_UP_RECORD_TITLE:
                // Title rows only use the item's content.
                helper.setText(R.id.item_record_text, item.getContent());
                break;

            default:
                break;
        }
    }

}
