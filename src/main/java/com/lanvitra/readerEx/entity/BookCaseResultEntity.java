package com.lanvitra.readerEx.entity;

/**
 * Answer of the shelf changes and of the top-up result: result.result is the outcome code.
 */
public class BookCaseResultEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int result;

        public int getResult() {
            return result;
        }

    }
}
