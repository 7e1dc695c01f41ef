package com.lanvitra.readerEx.entity;

/**
 * Answer of a sign-in: result.result 1 signed, 3 already signed today; egold is the reward.
 */
public class SigninResultEntity {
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
        private int result;
        private int egold;

        public int getResult() {
            return result;
        }

        public int getEgold() {
            return egold;
        }

    }
}
