/*
 * Counts the user as signed in when the stored user id is not empty.
 */
package com.lanvitra.readerEx.utils;

import android.content.Context;

public class LoginUtil {
    public static boolean isLogin(Context context){
        return !NullUtil.isStringEmpty(CommonDataUtils.getUserId(context));
    }
}
