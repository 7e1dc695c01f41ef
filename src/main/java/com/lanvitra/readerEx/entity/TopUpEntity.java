package com.lanvitra.readerEx.entity;

import com.lanvitra.readerEx.info.TopUpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's name and balance and the top-up amounts (moneys: label shown, value the price in
 * yuan as a plain number).
 */
public class TopUpEntity extends ResultEntity<TopUpEntity.ResultBean> {
    public static class ResultBean {
        private String username;
        private int egold;
        private List<MoneysBean> moneys;
        /** The amounts wrapped with their choice state; built once. */
        private transient List<TopUpInfo> topUp;

        public String getUsername() {
            return username;
        }

        public int getEgold() {
            return egold;
        }

        /** The amounts as TopUpInfo items, none chosen; the same list on every call. */
        public List<TopUpInfo> getTopUp() {
            if (topUp == null) {
                topUp = new ArrayList<>();
                if (moneys != null) {
                    for (MoneysBean bean : moneys) {
                        TopUpInfo info = new TopUpInfo();
                        info.setMoneysBean(bean);
                        topUp.add(info);
                    }
                }
            }
            return topUp;
        }

        public static class MoneysBean {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
