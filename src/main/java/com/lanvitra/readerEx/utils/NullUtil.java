package com.lanvitra.readerEx.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

/**
 * Null-or-empty checks.
 */
public class NullUtil {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isStringEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * True when the view holds no text or only blanks (EditText is a TextView).
     */
    public static boolean isTextEmpty(TextView view) {
        return view == null || view.getText() == null || view.getText().toString().trim().isEmpty();
    }
}
