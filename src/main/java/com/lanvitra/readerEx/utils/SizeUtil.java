package com.lanvitra.readerEx.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class SizeUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
