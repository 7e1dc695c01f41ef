/*
 * Gives featured books as a list inside the ResultEntity envelope. Each item has an int id, a name
 * and a cover, which are fewer fields than the book items of NewsEntity.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * Featured books (book city middle, "others also read").
 */
public class TuijianEntity extends ResultEntity<List<TuijianEntity.ResultBean>> {
    public static class ResultBean {
        private int id;
        private String name;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

    }
}
