package com.lanvitra.readerEx.entity;

/**
 * Answer of the shelf changes and of the top-up result: result.result is the outcome code.
 */
public class BookCaseResultEntity extends ResultEntity<BookCaseResultEntity.ResultBean> {
    public static class ResultBean {
        private int result;

        public int getResult() {
            return result;
        }

    }
}
