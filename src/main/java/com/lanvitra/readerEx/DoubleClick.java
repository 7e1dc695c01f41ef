package com.lanvitra.readerEx;

import android.view.View;

/**
 * Tells a single tap from a double tap on a view: a second tap within DOUBLE_TAP_TIMEOUT ms is a
 * double tap; a tap with no second one is reported as single once the time is up.
 */
public class DoubleClick {

    private static final long DOUBLE_TAP_TIMEOUT = 300;

    public static void registerDoubleClickListener(View view, final OnDoubleClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private View pendingView;
            private final Runnable singleClick = new Runnable() {
                @Override
                public void run() {
                    View v = pendingView;
                    pendingView = null;
                    listener.OnSingleClick(v);
                }
            };

            @Override
            public void onClick(View v) {
                if (pendingView != null) {
                    v.removeCallbacks(singleClick);
                    pendingView = null;
                    listener.OnDoubleClick(v);
                } else {
                    pendingView = v;
                    v.postDelayed(singleClick, DOUBLE_TAP_TIMEOUT);
                }
            }
        });
    }
}
