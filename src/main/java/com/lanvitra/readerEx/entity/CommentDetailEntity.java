/*
 * Holds one comment with its replies. ResultBean inherits every field of
 * MyCommentEntity.ResultBean, such as replies and zan, and adds the sublist.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * One comment with its replies (sublist).
 */
public class CommentDetailEntity extends ResultEntity<CommentDetailEntity.ResultBean> {
    public static class ResultBean extends MyCommentEntity.ResultBean {
        private List<SublistBean> sublist;

        public List<SublistBean> getSublist() {
            return sublist;
        }

        /**
         * A reply carries only the writer's name, its text and its time, with no id, avatar or
         * like fields.
         */
        public static class SublistBean {
            private String ownername;
            private String content;
            private String addtime;

            public String getOwnername() {
                return ownername;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

        }
    }
}
