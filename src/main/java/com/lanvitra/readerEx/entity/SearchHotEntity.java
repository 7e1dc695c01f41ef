/*
 * Gives the hot words as a list of items, each holding just one name string.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchHotEntity extends ResultEntity<List<SearchHotEntity.ResultBean>> {
    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }

    }
}
