/*
 * Plain FrameLayout subclass whose type marks the wrapper that Tips inserts around a target;
 * TipHelper checks instanceof TipsContainer to tell whether the target is currently wrapped.
 */
package com.lanvitra.readerEx.utils.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 用于包裹状态的视图
 *
 */

public class TipsContainer extends FrameLayout {
    public TipsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsContainer(Context context) {
        super(context);
    }
}
