/*
 * Describes one topic with its image, title, intro and books. booklist reuses
 * MonthlyDetailEntity's BooklistBean, so both answers share one book type with an int articleid.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A topic: picture, title, intro and its books.
 */
public class TopicDetailEntity extends ResultEntity<TopicDetailEntity.ResultBean> {
    public static class ResultBean {
        private String image;
        private String title;
        private String intro;
        /**
         * booklist is null, not empty, when the answer omits it.
         */
        private List<MonthlyDetailEntity.ResultBean.BooklistBean> booklist;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public List<MonthlyDetailEntity.ResultBean.BooklistBean> getBooklist() {
            return booklist;
        }

    }
}
