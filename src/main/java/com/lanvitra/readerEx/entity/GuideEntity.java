package com.lanvitra.readerEx.entity;

/**
 * The splash banner image URL.
 */
public class GuideEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String banner;

        public String getBanner() {
            return banner;
        }

    }
}
