package com.lanvitra.readerEx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns millisecond time stamps into date text.
 */
public class TimeUtils {

    /**
     * Formats as yyyy-MM-dd.
     */
    public static String stampToDate(long millis) {
        return stampToDate(millis, "yyyy-MM-dd");
    }

    public static String stampToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
