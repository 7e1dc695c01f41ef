package com.lanvitra.readerEx.helper;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks of the login and registration forms, and the sex code/text mapping.
 */
public class Helper {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * True when the length of s lies between min and max, both included.
     */
    public static boolean isLengthValid(String s, int min, int max) {
        return s != null && s.length() >= min && s.length() <= max;
    }

    public static boolean isNotNullString(String s) {
        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim());
    }

    /**
     * Display text to code: 男 1, 女 2, 保密 3; anything else gives 0.
     */
    public static int sexInt(String sexText) {
        if ("男".equals(sexText)) {
            return 1;
        } else if ("女".equals(sexText)) {
            return 2;
        } else if ("保密".equals(sexText)) {
            return 3;
        }
        return 0;
    }

    /**
     * Code to display text: "1" 男, "2" 女, anything else 保密.
     */
    public static String sexText(String code) {
        if ("1".equals(code)) {
            return "男";
        } else if ("2".equals(code)) {
            return "女";
        }
        return "保密";
    }
}
