/*
 * Instance wrapper that implements ISPUtils by forwarding each call to the static SPUtils methods
 * with the context captured at construction, so callers can hold the interface instead.
 */
package com.lanvitra.readerEx.utils;

import android.content.Context;

/**
 * SPUtils的代理类
 */

public class SPManager implements ISPUtils {

    private Context context;

    public SPManager(Context context) {
        this.context = context;
    }

    @Override
    public Object get(String key, Object defaultObject, String fileName) {
        return SPUtils.get(context, key, defaultObject, fileName);
    }

    @Override
    public Object put(String key, Object value, String fileName) {
        return SPUtils.put(context, key, value, fileName);
    }
}
