package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of the book city list: book rows, and topic rows (no author).
 */
public class RecommendEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String name;
        private String author;
        private String intro;
        private String image;
        private float score;
        private String desc;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public float getScore() {
            return score;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover() {
            return cover;
        }

    }
}
