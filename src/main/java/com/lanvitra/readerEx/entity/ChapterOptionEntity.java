/*
 * Describes what can be bought in bulk for one book: free and VIP counts, a sale price, the
 * balance egold, the voucher count goodnum and a list of named options. Each OptionBean pairs a
 * name with a number num and has a public isSelected flag, which starts false and holds the
 * client's choice.
 */
package com.lanvitra.readerEx.entity;

import java.util.List;

/**
 * Bulk-buy options of a book, with the user's balance.
 */
public class ChapterOptionEntity extends ResultEntity<ChapterOptionEntity.ResultBean> {
    public static class ResultBean {
        private int freecount;
        private int saleprice;
        private int egold;
        private int goodnum;
        private int vipcount;
        /**
         * option is null when the answer omits it, and every OptionBean in it begins with
         * isSelected false.
         */
        private List<OptionBean> option;

        public int getFreecount() {
            return freecount;
        }

        public int getSaleprice() {
            return saleprice;
        }

        public int getEgold() {
            return egold;
        }

        public int getGoodnum() {
            return goodnum;
        }

        public int getVipcount() {
            return vipcount;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public static class OptionBean {
            private String name;
            private int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

        /** Client-side choice state. */
        public boolean isSelected;

        }
    }
}
