/*
 * Shows a row-wrapping set of tappable text labels, each with a rounded gray outline, inside a
 * FlowLayout; setTags rebuilds every label and a tap hands that label's text to the registered
 * listener.
 */
package com.lanvitra.readerEx.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.utils.SizeUtil;
import com.lanvitra.readerEx.widget.flowlayout.FlowLayout;

/**
 * Wrapping group of rounded tag labels. setTags replaces the tags; a tap on one reports its text.
 */
public class TagGroup extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(String... tags) {
        // Old labels are removed first, so each call shows only the new tags; calling with no
        // arguments leaves the group empty.
        removeAllViews();
        // Sizes convert from dp: 10 dp side and 4 dp top and bottom padding, and a 4 dp margin on
        // every side, so neighbouring labels sit 8 dp apart.
        int margin = SizeUtil.dp2px(getContext(), 4);
        int padH = SizeUtil.dp2px(getContext(), 10), padV = SizeUtil.dp2px(getContext(), 4);
        for (final String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_gray));
            tv.setPadding(padH, padV, padH, padV);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(SizeUtil.dp2px(getContext(), 12));
            // The outline width is 1 pixel, not dp, while the corner radius is 12 dp.
            bg.setStroke(1, ContextCompat.getColor(getContext(), R.color.main_gray));
            tv.setBackgroundDrawable(bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setTags still receives
                    // clicks.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tv, lp);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
