package com.lanvitra.readerEx.entity;

/**
 * The user's sex code: "1" man, "2" woman, "3" secret.
 */
public class SexEntity extends ResultEntity<SexEntity.ResultBean> {
    public static class ResultBean {
        private String sex;

        public String getSex() {
            return sex;
        }

    }
}
