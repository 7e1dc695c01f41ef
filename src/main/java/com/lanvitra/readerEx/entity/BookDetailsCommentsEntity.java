package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of a book's comments; count (on each item) is the book's total.
 */
public class BookDetailsCommentsEntity extends ResultEntity<List<BookDetailsCommentsEntity.ResultBean>> {
    public static class ResultBean extends MyCommentEntity.ResultBean {
        private int count;

        public int getCount() {
            return count;
        }

    }
}
