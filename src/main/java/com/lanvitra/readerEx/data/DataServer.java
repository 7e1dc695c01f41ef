/*
 * Turns already-parsed beans into the row objects a multi-type list adapter consumes. Each input
 * element yields exactly one row, in input order, tagged with a view type constant. Both methods
 * are static, build a fresh list on every call and keep no state.
 */
package com.lanvitra.readerEx.data;

import com.lanvitra.readerEx.entity.RecommendEntity;
import com.lanvitra.readerEx.entity.RecommendMultipleItem;
import com.lanvitra.readerEx.entity.TopUpRecordMultipleItem;

import java.util.ArrayList;
import java.util.List;

public class DataServer {

    /**
     * 获取推荐的多布局数据
     */
    public static List<RecommendMultipleItem> getMultipleItemData(List<RecommendEntity.ResultBean> entries) {
        List<RecommendMultipleItem> multipleItemList = new ArrayList<>();
        RecommendEntity.ResultBean entity;
        for (int i = 0; i < entries.size(); i++) {
            entity = entries.get(i);
            // Only null or exactly "" counts as no author and gets POINTS_ECTYPE (2). A
            // whitespace-only author such as " " is non-empty, so it gets POINTS_RECOMEND (1) like
            // any named author.
            if (entity.getAuthor() == null || "".equals(entity.getAuthor())) {
                multipleItemList.add(new RecommendMultipleItem(RecommendMultipleItem.POINTS_ECTYPE, entity));
            } else {
                multipleItemList.add(new RecommendMultipleItem(RecommendMultipleItem.POINTS_RECOMEND, entity));
            }
        }
        return multipleItemList;
    }

    /**
     * 获取记录的多布局数据
     */
    public static List<TopUpRecordMultipleItem> getRecordData(List<RecordParser.LogsBean> logs) {
        List<TopUpRecordMultipleItem> multipleItemList = new ArrayList<>();
        RecordParser.LogsBean entity;
        for (int i = 0; i < logs.size(); i++) {
            entity = logs.get(i);
            // Every log becomes a body row. No title rows are added here, unlike RecordParser.parseTopUpRecords.
            multipleItemList.add(new TopUpRecordMultipleItem(TopUpRecordMultipleItem.TOP_UP_RECORD_BODY, entity));
        }
        return multipleItemList;
    }

}
