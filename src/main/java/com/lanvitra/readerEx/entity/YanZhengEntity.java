package com.lanvitra.readerEx.entity;

/**
 * Answer of the mailed reset code request.
 */
public class YanZhengEntity {
    private int code;

    public int getCode() {
        return code;
    }

}
