/*
 * Opens or closes the soft keyboard for a given view through the system InputMethodManager.
 */
package com.lanvitra.readerEx.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard show/hide.
 */
public class UiUtils {

    /**
     * Focuses view and opens the keyboard for it.
     */
    public static void showSoftKeyboard(View view, Context context) {
        // showSoftInput only acts for a view that has focus, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes whatever keyboard is open for the view's window, with no flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
