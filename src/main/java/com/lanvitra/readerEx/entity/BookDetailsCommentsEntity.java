package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * A page of a book's comments; count (on each item) is the book's total.
 */
public class BookDetailsCommentsEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int count;
        private int reviewid;
        private String avatar;
        private String ownername;
        private String content;
        private int zan;
        private int is_zan;
        private int replies;
        private String addtime;
        private int score;

        public int getCount() {
            return count;
        }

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
