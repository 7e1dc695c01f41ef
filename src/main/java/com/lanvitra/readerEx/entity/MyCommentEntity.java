/*
 * Defines the comment record shared by three answers: this page of the user's own comments,
 * BookDetailsCommentsEntity and CommentDetailEntity, whose ResultBean types extend it. Only zan
 * and is_zan have setters, so a loaded item can be changed in place after a like.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of the user's own comments.
 */
public class MyCommentEntity extends ResultEntity<List<MyCommentEntity.ResultBean>> {
    /** A comment as the server lists it (the book's comments and a comment's detail too). */
    public static class ResultBean {
        private int reviewid;
        private String avatar;
        private String ownername;
        private String content;
        /**
         * zan, is_zan, replies and score are all ints, so score here is whole-numbered while the
         * book scores elsewhere are floats.
         */
        private int zan;
        private int is_zan;
        private int replies;
        private String addtime;
        private int score;

        public int getReviewid() {
            return reviewid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOwnername() {
            return ownername;
        }

        public String getContent() {
            return content;
        }

        public int getZan() {
            return zan;
        }

        /**
         * setZan and setIs_zan change only this local copy, and nothing in this class sends them
         * to the server.
         */
        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getReplies() {
            return replies;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getScore() {
            return score;
        }

    }
}
