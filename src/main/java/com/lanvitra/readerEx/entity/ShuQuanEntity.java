/*
 * Carries the voucher count as the single int shujuan, read as getResult().getShujuan().
 */
package com.lanvitra.readerEx.entity;

/**
 * The user's book-voucher count.
 */
public class ShuQuanEntity extends ResultEntity<ShuQuanEntity.ResultBean> {
    public static class ResultBean {
        private int shujuan;

        public int getShujuan() {
            return shujuan;
        }

    }
}
