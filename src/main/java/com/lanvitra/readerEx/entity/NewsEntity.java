/*
 * Gives a list of books, each with an int id, name, author, intro, image and a float score.
 * RecommendEntity.ResultBean extends this item and adds desc and cover, so a field change here
 * reaches the book city list too.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A list of books (new, free, special, a category, search results).
 */
public class NewsEntity extends ResultEntity<List<NewsEntity.ResultBean>> {
    public static class ResultBean {
        private int id;
        private String name;
        private String author;
        private String intro;
        private String image;
        private float score;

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

    }
}
