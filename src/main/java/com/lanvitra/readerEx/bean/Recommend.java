package com.lanvitra.readerEx.bean;

import java.io.Serializable;

/**
 * Books as the shelf and the reader keep them.
 */
public class Recommend {

    /** One book. Shelf JSON items use these field names. Two books are equal when their _id is. */
    public static class RecommendBooks implements Serializable {
        /** Book id ("0" is the shelf's "add books" tile). */
        public String _id;
        public String title;
        public String author;
        public String cover;
        public String desc;
        public String url;
        public String shareImage;
        public String lastChapter;
        public String recentReadingTime;
        /** Price per thousand characters and sale count, as the detail page gives them. */
        public int price;
        public int chapterPrice;
        public int chaptersCount;
        /** 1 when the server recommended the book onto the shelf, else 0. */
        public int isCommend;
        public boolean isCollected;
        public boolean isBuyed;
        public boolean isFromSD;
        public boolean isSeleted;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RecommendBooks)) return false;
            String id = ((RecommendBooks) o)._id;
            return _id == null ? id == null : _id.equals(id);
        }

        @Override
        public int hashCode() {
            return _id == null ? 0 : _id.hashCode();
        }
    }
}
