/*
 * Reads the signed-in user's token, id, phone and email from the "msg" store through SPUtils, each
 * with an empty-string default. It also reads the currency label from the "setting" store using
 * the application context, so that call needs no Context.
 */
package com.lanvitra.readerEx.utils;

import android.content.Context;

import com.lanvitra.readerEx.ReaderApplication;

/**
 * 获取常用数据的工具类
 */

public class CommonDataUtils {
    public static String getToken(Context contxt) {
        return (String) SPUtils.get(contxt, "token", "", "msg");
    }

    /**
     * LoginUtil treats an empty result from this lookup as not signed in.
     */
    public static String getUserId(Context contxt) {
        return (String) SPUtils.get(contxt, "user_id", "", "msg");
    }


    public static String getPhone(Context contxt) {
        return (String) SPUtils.get(contxt, "phone", "", "msg");
    }

    public static String getEmail(Context contxt) {
        return (String) SPUtils.get(contxt, "email", "", "msg");
    }

    public static String getGoldUnit(){
        return (String) SPUtils.get(ReaderApplication.getsInstance().getApplicationContext(),"unit","阅币","setting");
    }
}
