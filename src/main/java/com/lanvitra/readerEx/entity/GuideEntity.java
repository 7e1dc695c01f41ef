/*
 * Carries a single banner image URL inside the ResultEntity envelope, read as
 * getResult().getBanner().
 */
package com.lanvitra.readerEx.entity;

/**
 * The splash banner image URL.
 */
public class GuideEntity extends ResultEntity<GuideEntity.ResultBean> {
    public static class ResultBean {
        private String banner;

        public String getBanner() {
            return banner;
        }

    }
}
