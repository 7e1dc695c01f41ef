package com.lanvitra.readerEx.entity;

/**
 * A new top-up order: result.result 1 created, with its order number.
 */
public class OrderInfoEntity {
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
        private String orderNo;

        public int getResult() {
            return result;
        }

        public String getOrderNo() {
            return orderNo;
        }

    }
}
