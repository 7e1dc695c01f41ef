/*
 * Lists the replies under one comment with author name, content and time, reusing a layout whose
 * cover image is hidden on every row.
 */
package com.lanvitra.readerEx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.CommentDetailEntity;

public class CommentDetailsAdapter extends BaseQuickAdapter<CommentDetailEntity.ResultBean.SublistBean, BaseViewHolder> {

    public CommentDetailsAdapter() {
        super(R.layout.item_comment_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentDetailEntity.ResultBean.SublistBean item) {
        // String.valueOf turns the content into text of any type; a null reference would appear as
        // the word null.
        helper.setText(R.id.tvBookTitle, item.getOwnername())
                .setText(R.id.tvContent, String.valueOf(item.getContent()))
                .setText(R.id.tvTime, item.getAddtime());
        // Set to GONE on each bind, so the image takes no space even in recycled rows.
        helper.getView(R.id.ivBookCover).setVisibility(View.GONE);
    }
}
