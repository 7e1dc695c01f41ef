package com.lanvitra.readerEx.entity;

/**
 * Answer of the profile, feedback, reward and vote posts: result.result is the outcome code.
 */
public class HttpEntity {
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

        public int getResult() {
            return result;
        }

    }
}
