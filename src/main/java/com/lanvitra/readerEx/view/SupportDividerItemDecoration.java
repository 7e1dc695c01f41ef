/*
 * Adds the theme's list divider after items of a RecyclerView: getItemOffsets reserves room for
 * it, and onDraw paints it in that room beside each visible child. Both ask hasDivider, so space
 * and drawing agree on which items get one; any orientation other than vertical is treated as
 * horizontal.
 */
package com.lanvitra.readerEx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) between the items of a vertical or
 * horizontal list. With drawLast false the last item gets no divider.
 */
public class SupportDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final boolean drawLast;

    public SupportDividerItemDecoration(Context context, int orientation, boolean drawLast) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The styled attributes must be recycled once the drawable is read.
        a.recycle();
        this.orientation = orientation;
        this.drawLast = drawLast;
    }

    /**
     * A missing theme divider means no item gets one; e.g. with 5 items and drawLast false,
     * positions 0..3 get a divider and position 4 does not.
     */
    private boolean hasDivider(View child, RecyclerView parent) {
        return divider != null && (drawLast
                || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        boolean vertical = orientation == LinearLayoutManager.VERTICAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding the translation keeps the divider attached to an item while it is being
                // animated.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items without a divider get no extra space; others get the divider's intrinsic height
        // below them, or its width to their right.
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
