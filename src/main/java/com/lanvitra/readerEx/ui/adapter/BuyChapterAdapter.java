/*
 * Shows chapter purchase options as checkable text rows, with each row's check state taken from
 * the option's isSelected field.
 */
package com.lanvitra.readerEx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;

import java.util.List;

public class BuyChapterAdapter extends BaseQuickAdapter<ChapterOptionEntity.ResultBean.OptionBean, BaseViewHolder> {

    public BuyChapterAdapter(List<ChapterOptionEntity.ResultBean.OptionBean> data) {
        super(R.layout.item_buy_chapter, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChapterOptionEntity.ResultBean.OptionBean item) {
        // The check mark only follows isSelected, so changing the selection means updating that
        // field and notifying the adapter. The same view is also the click target.
        helper.setText(R.id.ctv, item.getName())
                .setChecked(R.id.ctv, item.isSelected)
                .addOnClickListener(R.id.ctv);
    }
}
