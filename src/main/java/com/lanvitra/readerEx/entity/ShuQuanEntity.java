package com.lanvitra.readerEx.entity;

/**
 * The user's book-voucher count.
 */
public class ShuQuanEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int shujuan;

        public int getShujuan() {
            return shujuan;
        }

    }
}
