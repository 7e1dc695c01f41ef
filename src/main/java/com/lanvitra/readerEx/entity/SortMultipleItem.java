/*
 * A row holding either title text in content or a ClassificationEntity child bean in info. The two
 * are told apart by getItemType returning SORT_TITLE (2) or SORT_BODY (1).
 */
package com.lanvitra.readerEx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SortMultipleItem implements MultiItemEntity {
    public static final int SORT_BODY = 1;
    public static final int SORT_TITLE = 2;

    private int itemType;
    private ClassificationEntity.ResultBean.ChildrenBean info;
    private String content;
    private String type;

    /**
     * Neither constructor sets type; it stays null until setType is called.
     */
    public SortMultipleItem(int itemType, ClassificationEntity.ResultBean.ChildrenBean info) {
        this.itemType = itemType;
        this.info = info;
    }

    /**
     * Title form: info stays null, so only content is meaningful.
     */
    public SortMultipleItem(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ClassificationEntity.ResultBean.ChildrenBean getInfo() {
        return info;
    }

    public void setInfo(ClassificationEntity.ResultBean.ChildrenBean info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
