package com.lanvitra.readerEx.entity;

/**
 * The name of the in-app currency.
 */
public class GoldUnitEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String unit;

        public String getUnit() {
            return unit;
        }

    }
}
