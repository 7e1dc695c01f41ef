package com.lanvitra.readerEx.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts without a caller Context. ReaderApplication calls init(Context) once.
 */
public class ToastUtils {
    private static Context context;
    private static Toast singleToast;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(context.getString(resId));
    }

    /**
     * Reuses one toast, so quick repeated calls replace its text instead of queueing toasts.
     */
    public static void showSingleToast(String msg) {
        if (singleToast == null) {
            singleToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            singleToast.setText(msg);
        }
        singleToast.show();
    }
}
