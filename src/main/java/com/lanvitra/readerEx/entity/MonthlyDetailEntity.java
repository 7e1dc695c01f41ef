/*
 * Describes one monthly package and its books: name, intro, an image list, the book count, two
 * prices, the subscription's endtime and autobuy, and then the booklist. BooklistBean is also the
 * book type of TopicDetailEntity, so a change to its fields changes both answers.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * One monthly package: header, price, the user's subscription and its books.
 */
public class MonthlyDetailEntity extends ResultEntity<MonthlyDetailEntity.ResultBean> {
    public static class ResultBean {
        private String name;
        private String intro;
        /**
         * image is a list of strings rather than one string, and it is null when absent.
         */
        private List<String> image;
        private int book_num;
        private int old_price;
        private int price;
        /**
         * endtime is the only long field here, so it can hold values beyond the int range, while
         * the other numbers are ints.
         */
        private long endtime;
        private int autobuy;
        private List<BooklistBean> booklist;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public List<String> getImage() {
            return image;
        }

        public int getBook_num() {
            return book_num;
        }

        public int getOld_price() {
            return old_price;
        }

        public int getPrice() {
            return price;
        }

        public long getEndtime() {
            return endtime;
        }

        public int getAutobuy() {
            return autobuy;
        }

        public List<BooklistBean> getBooklist() {
            return booklist;
        }

        public static class BooklistBean {
            /**
             * articleid is an int here, while BookDetailsEntity keeps it as a String, so convert
             * it when moving between the two.
             */
            private int articleid;
            private String articlename;
            private String intro;
            private String author;
            private float score;
            private String image;

            public int getArticleid() {
                return articleid;
            }

            public String getArticlename() {
                return articlename;
            }

            public String getIntro() {
                return intro;
            }

            public String getAuthor() {
                return author;
            }

            public float getScore() {
                return score;
            }

            public String getImage() {
                return image;
            }

        }
    }
}
