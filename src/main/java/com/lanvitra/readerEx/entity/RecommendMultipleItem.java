/*
 * Wraps one recommendation entry with its view type. DataServer picks POINTS_ECTYPE (2) for
 * entries with no author and POINTS_RECOMEND (1) otherwise, and getItemType returns that choice to
 * the adapter.
 */
package com.lanvitra.readerEx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendMultipleItem implements MultiItemEntity {
    public static final int POINTS_ECTYPE = 2;
    public static final int POINTS_RECOMEND = 1;

    private int itemType;
    private RecommendEntity.ResultBean info;

    public RecommendMultipleItem(int itemType, RecommendEntity.ResultBean info) {
        this.itemType = itemType;
        this.info = info;
    }

    public RecommendEntity.ResultBean getInfo() {
        return info;
    }

    public void setInfo(RecommendEntity.ResultBean info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
