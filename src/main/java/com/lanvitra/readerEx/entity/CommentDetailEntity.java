package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * One comment with its replies (sublist).
 */
public class CommentDetailEntity {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private String ownername;
        private String content;
        private int zan;
        private int is_zan;
        private int replies;
        private String addtime;
        private int score;
        private List<SublistBean> sublist;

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

        public List<SublistBean> getSublist() {
            return sublist;
        }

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
