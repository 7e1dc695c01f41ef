package com.lanvitra.readerEx.entity;

/**
 * Answer of the buy, comment, reply and like calls: result.result is the outcome code.
 */
public class BaseCallBackEntity extends ResultEntity<BaseCallBackEntity.ResultBean> {
    public static class ResultBean {
        private int result;

        public int getResult() {
            return result;
        }

    }
}
