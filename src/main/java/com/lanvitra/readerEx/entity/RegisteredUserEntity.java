package com.lanvitra.readerEx.entity;

/**
 * Answer of the registration: result.result 1 created, 3 name taken.
 */
public class RegisteredUserEntity extends ResultEntity<RegisteredUserEntity.ResultBean> {
    public static class ResultBean {
        private int result;

        public int getResult() {
            return result;
        }

    }
}
