/*
 * Carries one avatar URL inside the common ResultEntity envelope, read as getResult().getAvatar().
 */
package com.lanvitra.readerEx.entity;

/**
 * The user's avatar URL.
 */
public class AvatarEntity extends ResultEntity<AvatarEntity.ResultBean> {
    public static class ResultBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

    }
}
