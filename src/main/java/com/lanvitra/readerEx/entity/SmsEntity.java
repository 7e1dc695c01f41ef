package com.lanvitra.readerEx.entity;

/**
 * Answer of the SMS code request.
 */
public class SmsEntity {
    private int code;

    public int getCode() {
        return code;
    }

}
