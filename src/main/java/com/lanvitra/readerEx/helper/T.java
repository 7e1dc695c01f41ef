package com.lanvitra.readerEx.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast shortcut used by the screens.
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
