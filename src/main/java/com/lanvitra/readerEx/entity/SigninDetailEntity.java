/*
 * Carries the sign-in streak, the total number and a list of integers for the coming days'
 * rewards.
 */
package com.lanvitra.readerEx.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Sign-in streak, total and the rewards of the coming days.
 */
public class SigninDetailEntity extends ResultEntity<SigninDetailEntity.ResultBean> {
    public static class ResultBean {
        /**
         * continue is a Java keyword, so Gson maps the JSON key continue onto the field continueX.
         */
        @SerializedName("continue")
        private int continueX;
        private int number;
        private List<Integer> list;

        public int getContinueX() {
            return continueX;
        }

        public int getNumber() {
            return number;
        }

        public List<Integer> getList() {
            return list;
        }

    }
}
