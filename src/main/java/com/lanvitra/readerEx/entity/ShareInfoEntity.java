package com.lanvitra.readerEx.entity;

/**
 * Share data of a book: the image to share.
 */
public class ShareInfoEntity extends ResultEntity<ShareInfoEntity.ResultBean> {
    public static class ResultBean {
        private String img;

        public String getImg() {
            return img;
        }

    }
}
