package com.lanvitra.readerEx.entity;

/**
 * The note that explains the in-app currency.
 */
public class TopUpNoteEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String note;

        public String getNote() {
            return note;
        }

    }
}
