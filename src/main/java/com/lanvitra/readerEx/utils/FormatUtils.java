/*
 * Formats the current time with a pattern the caller passes, in the device's default locale; each
 * call builds its own formatter.
 */
package com.lanvitra.readerEx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers.
 */
public class FormatUtils {

    public static String getCurrentTimeString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
