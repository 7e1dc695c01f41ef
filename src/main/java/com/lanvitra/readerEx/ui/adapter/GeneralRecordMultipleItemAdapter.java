/*
 * Builds a record list that mixes title rows and record rows, each type with its own layout.
 * Record rows show the article name, purchase time and price from the item's info object, plus the
 * wrapper item's type text as the unit. Title rows show only the item's content string.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.GeneralRecordMultipleItem;

import java.util.List;

public class GeneralRecordMultipleItemAdapter extends BaseMultiItemQuickAdapter<GeneralRecordMultipleItem, BaseViewHolder> {


    public GeneralRecordMultipleItemAdapter(List<GeneralRecordMultipleItem> data) {
        super(data);
        // 1: record row, 2: title row
        addItemType(GeneralRecordMultipleItem.GENERAL_RECORD_BODY, R.layout.item_record);
        addItemType(GeneralRecordMultipleItem.GENERAL_RECORD_TITLE, R.layout.item_record_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralRecordMultipleItem item) {
        switch (helper.getItemViewType()) {
            case GeneralRecordMultipleItem.GENERAL_RECORD_BODY:
                // String.valueOf turns the price into text. The unit comes from the wrapper item,
                // not from getInfo().
                helper.setText(R.id.record_type, item.getInfo().getArticlename())
                        .setText(R.id.record_date, item.getInfo().getBuytime())
                        .setText(R.id.record_price, String.valueOf(item.getInfo().getPrice()))
                        .setText(R.id.record_unit, item.getType());
                ((TextView)helper.getView(R.id.record_price)).setTextColor(mContext.getResources().getColor(R.color.main_orange));
                ((TextView)helper.getView(R.id.record_unit)).setTextColor(mContext.getResources().getColor(R.color.main_orange));
                break;
            case GeneralRecordMultipleItem.GENERAL_RECORD_TITLE:
                // Title rows read nothing from getInfo(), so their items need no info object.
                helper.setText(R.id.item_record_text, item.getContent());
                break;
            default:
                break;
        }
    }
}
