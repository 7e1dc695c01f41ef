/*
 * Holds one book's details as the result of a ResultEntity answer, so a caller checks getCode()
 * and then reads the fields of getResult(). Every field has only a getter. The values come from
 * the answer, and any key it leaves out stays at its Java default: null, 0 or 0.0f.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A book's detail page.
 */
public class BookDetailsEntity extends ResultEntity<BookDetailsEntity.ResultBean> {
    public static class ResultBean {
        /**
         * articleid is a String here, while NewsEntity, TuijianEntity and the monthly book lists
         * hold a book id as an int.
         */
        private String articleid;
        private String articlename;
        private String author;
        private String cover;
        private String intro;
        private String category;
        private String source;
        private String url;
        /**
         * score is the only fractional field, and pinfen and the other counts are whole-number
         * ints.
         */
        private float score;
        private int pinfen;
        private int price;
        private int size;
        private int vipvote;
        private int flower;
        private int sale;
        private int chapters;
        /**
         * keywords is null, not an empty list, when the answer leaves it out, so check it before
         * iterating.
         */
        private List<String> keywords;
        private int bookcase;
        private int is_buy;

        public String getArticleid() {
            return articleid;
        }

        public String getArticlename() {
            return articlename;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getCategory() {
            return category;
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public float getScore() {
            return score;
        }

        public int getPinfen() {
            return pinfen;
        }

        public int getPrice() {
            return price;
        }

        public int getSize() {
            return size;
        }

        public int getVipvote() {
            return vipvote;
        }

        public int getFlower() {
            return flower;
        }

        public int getSale() {
            return sale;
        }

        public int getChapters() {
            return chapters;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public int getBookcase() {
            return bookcase;
        }

        public int getIs_buy() {
            return is_buy;
        }

    }
}
