package com.lanvitra.readerEx.entity;

/**
 * The name of the in-app currency.
 */
public class GoldUnitEntity extends ResultEntity<GoldUnitEntity.ResultBean> {
    public static class ResultBean {
        private String unit;

        public String getUnit() {
            return unit;
        }

    }
}
