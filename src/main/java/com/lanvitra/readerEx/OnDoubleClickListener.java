package com.lanvitra.readerEx;

import android.view.View;

/**
 * Receives the taps that DoubleClick tells apart.
 */
public interface OnDoubleClickListener {

    void OnSingleClick(View v);

    void OnDoubleClick(View v);
}
