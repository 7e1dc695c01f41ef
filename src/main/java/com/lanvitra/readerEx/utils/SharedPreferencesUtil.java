/*
 * Holds one process-wide wrapper around the reader_setting preferences file: init builds it from
 * the application context, and every later getInstance caller reads and writes int and boolean
 * settings through it.
 */
package com.lanvitra.readerEx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reader settings (page-turn style, night mode) in their own SharedPreferences file.
 * ReaderApplication calls init(Context) once; getInstance() is used afterwards.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "reader_setting";
    private static SharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call replaces the shared instance; getInstance returns null until this has run.
     */
    public static void init(Context context) {
        instance = new SharedPreferencesUtil(context);
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * apply makes the value readable at once and writes the file in the background.
     */
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
