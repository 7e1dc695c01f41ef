/*
 * A row for the top-up record list. RecordParser builds title rows (TOP_UP_RECORD_TITLE, 2) from a
 * group key, and RecordParser and DataServer build body rows (TOP_UP_RECORD_BODY, 1) from a
 * LogsBean. getItemType lets the adapter choose the layout.
 */
package com.lanvitra.readerEx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanvitra.readerEx.data.RecordParser;

public class TopUpRecordMultipleItem implements MultiItemEntity {
    public static final int TOP_UP_RECORD_BODY = 1;
    public static final int TOP_UP_RECORD_TITLE = 2;

    private int itemType;
    private RecordParser.LogsBean info;
    private String content;

    public TopUpRecordMultipleItem(int itemType, RecordParser.LogsBean info) {
        this.itemType = itemType;
        this.info = info;
    }

    /**
     * The title form leaves info null, just as the body form leaves content null.
     */
    public TopUpRecordMultipleItem(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RecordParser.LogsBean getInfo() {
        return info;
    }

    public void setInfo(RecordParser.LogsBean info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
