package com.lanvitra.readerEx.entity;

/**
 * The user's avatar URL.
 */
public class AvatarEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

    }
}
