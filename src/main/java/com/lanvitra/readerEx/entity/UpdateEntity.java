package com.lanvitra.readerEx.entity;

/**
 * The newest version code on the server.
 */
public class UpdateEntity extends ResultEntity<UpdateEntity.ResultBean> {
    public static class ResultBean {
        private int versioncode;

        public int getVersioncode() {
            return versioncode;
        }

    }
}
