package com.lanvitra.readerEx.entity;

/**
 * Answer of the registration: result.result 1 created, 3 name taken.
 */
public class RegisteredUserEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int result;

        public int getResult() {
            return result;
        }

    }
}
