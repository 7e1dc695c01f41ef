package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * The book city's carousel items.
 */
public class FocusEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

    }
}
