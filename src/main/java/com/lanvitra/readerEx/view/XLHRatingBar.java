/*
 * Displays a horizontal row of five star images built in the constructor; setCountSelected decides
 * how many from the left are lit.
 */
package com.lanvitra.readerEx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Read-only row of STAR_COUNT stars; setCountSelected(n) fills the first n.
 */
public class XLHRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // All stars start empty.
        setCountSelected(0);
    }

    /**
     * Fills count stars (clamped to 0..STAR_COUNT) and empties the rest.
     */
    public void setCountSelected(int count) {
        // Star i is lit when i < count, so 3 lights the first three, a negative count none and
        // anything above 5 all; the children must be the ImageViews added in the constructor.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
