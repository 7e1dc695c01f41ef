/*
 * Carries one chapter's text as a single string inside the ResultEntity envelope, read as
 * getResult().getContent().
 */
package com.lanvitra.readerEx.entity;

/**
 * The text of one chapter.
 */
public class BookReadEntity extends ResultEntity<BookReadEntity.ResultBean> {
    public static class ResultBean {
        private String content;

        public String getContent() {
            return content;
        }

    }
}
