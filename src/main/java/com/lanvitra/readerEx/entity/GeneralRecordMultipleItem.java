/*
 * A row for the general record list. Title rows (GENERAL_RECORD_TITLE, 2) hold a group key in
 * content. Body rows (GENERAL_RECORD_BODY, 1) hold a GeneralBean plus the unit string in type. The
 * adapter picks a layout from getItemType.
 */
package com.lanvitra.readerEx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanvitra.readerEx.data.RecordParser;

public class GeneralRecordMultipleItem implements MultiItemEntity {
    public static final int GENERAL_RECORD_BODY = 1;
    public static final int GENERAL_RECORD_TITLE = 2;

    private int itemType;
    private RecordParser.GeneralBean info;
    private String content;
    private String type;

    public GeneralRecordMultipleItem(int itemType, RecordParser.GeneralBean info, String type) {
        this.itemType = itemType;
        this.info = info;
        this.type = type;
    }

    /**
     * Title form: info and type stay null, so title bindings can rely only on content.
     */
    public GeneralRecordMultipleItem(int itemType, String content) {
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

    public RecordParser.GeneralBean getInfo() {
        return info;
    }

    public void setInfo(RecordParser.GeneralBean info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
