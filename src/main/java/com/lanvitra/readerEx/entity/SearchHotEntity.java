package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchHotEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }

    }
}
