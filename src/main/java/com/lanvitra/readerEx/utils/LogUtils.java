package com.lanvitra.readerEx.utils;

import android.util.Log;

/**
 * Logcat shortcuts; the one-argument forms use the app tag.
 */
public class LogUtils {
    private static final String TAG = "readerEx";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
