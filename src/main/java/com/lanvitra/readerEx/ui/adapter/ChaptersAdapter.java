/*
 * Lists chapters by name. Each entry's canRead() picks black text for readable chapters and gray
 * text with a lock icon for the rest.
 */
package com.lanvitra.readerEx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.ChaptersEntity;

public class ChaptersAdapter extends BaseQuickAdapter<ChaptersEntity.ResultBeanX.ResultBean, BaseViewHolder> {


    public ChaptersAdapter() {
        super(R.layout.item_chapters);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChaptersEntity.ResultBeanX.ResultBean item) {
        // The color and lock icon are set on every bind, so a recycled row switches correctly
        // between readable and locked. setVisible(false) hides the icon but keeps its space.
        helper.setText(R.id.chapter_text, item.getChaptername())
                .setTextColor(R.id.chapter_text, mContext.getResources().getColor(item.canRead()?R.color.main_text_black:R.color.main_gray))
                .setVisible(R.id.iv_lock, !item.canRead())
                .addOnClickListener(R.id.ll_chapter);
    }
}
