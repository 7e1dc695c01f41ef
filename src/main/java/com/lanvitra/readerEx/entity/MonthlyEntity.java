/*
 * Lists the monthly packages. Each one has a String id, unlike the int ids of the book lists, plus
 * name, desc, a count num and an image list.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * The monthly packages.
 */
public class MonthlyEntity extends ResultEntity<List<MonthlyEntity.ResultBean>> {
    public static class ResultBean {
        private String id;
        private String name;
        private String desc;
        private int num;
        /**
         * image stays null when the answer omits it.
         */
        private List<String> image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public int getNum() {
            return num;
        }

        public List<String> getImage() {
            return image;
        }

    }
}
