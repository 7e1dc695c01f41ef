/*
 * Shows each message entry as a row of item_message, with its date, summary and title.
 */
package com.lanvitra.readerEx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.MessageEntity;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageEntity.ResultBean, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data. Later changes to it show up only after the
     * adapter is notified.
     */
    public MyMessageAdapter(List<MessageEntity.ResultBean> dataList) {
        super(R.layout.item_message,dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.ResultBean item) {
        // The summary, not a full body, fills the content view.
        helper.setText(R.id.message_date,item.getAddtime())
                .setText(R.id.message_content,item.getSummary())
                .setText(R.id.message_title,item.getTitle());
    }
}
