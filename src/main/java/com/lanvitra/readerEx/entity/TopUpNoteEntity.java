package com.lanvitra.readerEx.entity;

/**
 * The note that explains the in-app currency.
 */
public class TopUpNoteEntity extends ResultEntity<TopUpNoteEntity.ResultBean> {
    public static class ResultBean {
        private String note;

        public String getNote() {
            return note;
        }

    }
}
