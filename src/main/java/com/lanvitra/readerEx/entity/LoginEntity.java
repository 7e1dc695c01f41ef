package com.lanvitra.readerEx.entity;

/**
 * Answer of a login: result.result (2 wrong password, 3 no user) and the user's id.
 */
public class LoginEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int result;
        private int uid;

        public int getResult() {
            return result;
        }

        public int getUid() {
            return uid;
        }

    }
}
