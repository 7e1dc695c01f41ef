package com.lanvitra.readerEx.entity;

import com.google.gson.JsonObject;

/**
 * Name, balance and the top-up logs, an object of arrays keyed by group title.
 */
public class TopUpRecordEntity extends ResultEntity<TopUpRecordEntity.ResultBean> {
    public static class ResultBean {
        private String username;
        private int egold;
        private JsonObject logs;

        public String getUsername() {
            return username;
        }

        public int getEgold() {
            return egold;
        }

        public JsonObject getLogs() {
            return logs;
        }

    }
}
