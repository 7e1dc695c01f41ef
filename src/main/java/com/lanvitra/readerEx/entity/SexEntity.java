package com.lanvitra.readerEx.entity;

/**
 * The user's sex code: "1" man, "2" woman, "3" secret.
 */
public class SexEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String sex;

        public String getSex() {
            return sex;
        }

    }
}
