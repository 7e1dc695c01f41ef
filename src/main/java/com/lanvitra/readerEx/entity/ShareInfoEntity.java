package com.lanvitra.readerEx.entity;

/**
 * Share data of a book: the image to share.
 */
public class ShareInfoEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;

        public String getImg() {
            return img;
        }

    }
}
