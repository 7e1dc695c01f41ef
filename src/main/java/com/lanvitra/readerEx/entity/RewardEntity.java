/*
 * Carries the balance money as an int and the reward presets as a list of RewardInfo, which stays
 * null when the answer omits it.
 */
package com.lanvitra.readerEx.entity;

import com.lanvitra.readerEx.info.RewardInfo;
import java.util.List;

/**
 * The user's balance and the preset reward amounts.
 */
public class RewardEntity extends ResultEntity<RewardEntity.ResultBean> {
    public static class ResultBean {
        private int money;
        private List<RewardInfo> reward;

        public int getMoney() {
            return money;
        }

        public List<RewardInfo> getReward() {
            return reward;
        }

    }
}
