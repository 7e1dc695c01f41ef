package com.lanvitra.readerEx.entity;

/**
 * The text of one chapter.
 */
public class BookReadEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String content;

        public String getContent() {
            return content;
        }

    }
}
