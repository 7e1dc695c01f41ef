// Stands for commonviewslib's RoundCornerTextView (com.cshawn.commonviewslib), not served by a
// registry: a TextView whose background colour is drawn with rounded corners.
package com.cshawn.commonviewslib.roundcorner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundCornerTextView extends TextView {

    private static final int RADIUS_DP = 5;

    public RoundCornerTextView(Context context) {
        this(context, null);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        if (background == null || background instanceof ColorDrawable) {
            setBackgroundColor(background == null ? Color.TRANSPARENT : ((ColorDrawable) background).getColor());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(RADIUS_DP * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
