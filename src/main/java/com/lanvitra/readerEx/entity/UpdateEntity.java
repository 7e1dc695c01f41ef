package com.lanvitra.readerEx.entity;

/**
 * The newest version code on the server.
 */
public class UpdateEntity {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int versioncode;

        public int getVersioncode() {
            return versioncode;
        }

    }
}
