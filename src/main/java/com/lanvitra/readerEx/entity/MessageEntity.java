/*
 * Gives one page of messages as a list. Each item has only the text fields title, summary and
 * addtime, so the time stays a string as sent.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of the user's messages.
 */
public class MessageEntity extends ResultEntity<List<MessageEntity.ResultBean>> {
    public static class ResultBean {
        private String title;
        private String summary;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getAddtime() {
            return addtime;
        }

    }
}
