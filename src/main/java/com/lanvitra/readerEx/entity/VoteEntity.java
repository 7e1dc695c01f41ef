package com.lanvitra.readerEx.entity;

/**
 * Unit price of a monthly ticket or flower, and the user's balance.
 */
public class VoteEntity extends ResultEntity<VoteEntity.ResultBean> {
    public static class ResultBean {
        private int price;
        private int money;

        public int getPrice() {
            return price;
        }

        public int getMoney() {
            return money;
        }

    }
}
