/*
 * Gives the carousel as a list of items inside the ResultEntity envelope, each item being an int
 * id with an image string.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * The book city's carousel items.
 */
public class FocusEntity extends ResultEntity<List<FocusEntity.ResultBean>> {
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
