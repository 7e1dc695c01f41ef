package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of the user's own comments.
 */
public class MyCommentEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int reviewid;
        private String avatar;
        private String ownername;
        private String content;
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

        public int getIs_zan() {
            return is_zan;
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
