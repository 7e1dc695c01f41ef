package com.lanvitra.readerEx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.ClassificationEntity;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.List;

/**
 * 描述：classification adapter
 */
public class ClassificationAdapter extends BaseQuickAdapter<ClassificationEntity.ResultBean.ChildrenBean, BaseViewHolder> {

    public ClassificationAdapter(List<ClassificationEntity.ResultBean.ChildrenBean> data) {
        super(R.layout.item_classification, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClassificationEntity.ResultBean.ChildrenBean item) {

        // The count reads "共N本", so a num of 12 shows "共12本".
        helper.setText(R.id.book_type_title, item.getName())
                .setText(R.id.book_type_num, "共" + item.getNum() + "本")
                .addOnClickListener(R.id.item_classification);

        // Up to three covers are loaded, one per image view. Extra entries are ignored, and an
        // empty list loads none; the views are cleared first, so a recycled row keeps no cover of
        // the item it showed before.
        List<String> images = item.getCover();
        Glide.clear((ImageView) helper.getView(R.id.iv_pic_1));
        Glide.clear((ImageView) helper.getView(R.id.iv_pic_2));
        Glide.clear((ImageView) helper.getView(R.id.iv_pic_3));
        if (!NullUtil.isListEmpty(images)) {
            Glide.with(mContext).load(images.get(0)).into((ImageView) helper.getView(R.id.iv_pic_1));
            // These size checks keep get(1) and get(2) inside lists that hold only one or two
            // covers.
            if (images.size() > 1) {
                Glide.with(mContext).load(images.get(1)).into((ImageView) helper.getView(R.id.iv_pic_2));
            }
            if (images.size() > 2) {
                Glide.with(mContext).load(images.get(2)).into((ImageView) helper.getView(R.id.iv_pic_3));
            }
        }

    }
}
