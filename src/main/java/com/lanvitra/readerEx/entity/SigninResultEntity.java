package com.lanvitra.readerEx.entity;

/**
 * Answer of a sign-in: result.result 1 signed, 3 already signed today; egold is the reward.
 */
public class SigninResultEntity extends ResultEntity<SigninResultEntity.ResultBean> {
    public static class ResultBean {
        private int result;
        private int egold;

        public int getResult() {
            return result;
        }

        public int getEgold() {
            return egold;
        }

    }
}
