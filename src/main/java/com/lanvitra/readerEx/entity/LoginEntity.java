package com.lanvitra.readerEx.entity;

/**
 * Answer of a login: result.result (2 wrong password, 3 no user) and the user's id.
 */
public class LoginEntity extends ResultEntity<LoginEntity.ResultBean> {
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
