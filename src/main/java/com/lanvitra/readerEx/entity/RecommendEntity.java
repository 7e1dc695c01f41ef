package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of the book city list: book rows, and topic rows (no author).
 */
public class RecommendEntity extends ResultEntity<List<RecommendEntity.ResultBean>> {
    public static class ResultBean extends NewsEntity.ResultBean {
        private String desc;
        private String cover;

        public String getDesc() {
            return desc;
        }

        public String getCover() {
            return cover;
        }

    }
}
