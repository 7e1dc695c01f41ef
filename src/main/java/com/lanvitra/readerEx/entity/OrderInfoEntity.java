package com.lanvitra.readerEx.entity;

/**
 * A new top-up order: result.result 1 created, with its order number.
 */
public class OrderInfoEntity extends ResultEntity<OrderInfoEntity.ResultBean> {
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
