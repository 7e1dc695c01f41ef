package com.lanvitra.readerEx.entity;

/**
 * The server's answer: code (1 = done), msg and the result R.
 */
public class ResultEntity<R> {
    private int code;
    private String msg;
    private R result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public R getResult() {
        return result;
    }
}
