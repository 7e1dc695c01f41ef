package com.lanvitra.readerEx.view.readview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lanvitra.readerEx.entity.ChaptersEntity;

import java.util.List;

/**
 * Sideways slide (左右): turning forward, the current page slides off to the left over the next
 * page; turning back, the previous page slides in from the left over the current one.
 */
public class LueOverlappedWidget extends LueBaseReadView {

    private GradientDrawable mShadow;

    public LueOverlappedWidget(Context context, String bookId, List<ChaptersEntity.ResultBeanX.ResultBean> chaptersList,
                               OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context, bookId, chaptersList, listener, clickListener);
        mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
    }

    public LueOverlappedWidget(Context context, String bookId, ChaptersEntity.ResultBeanX.ResultBean chapter,
                               OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context, bookId, chapter, listener, clickListener);
        mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
    }

    /** Left edge of the sliding page: the current page (forward) or the previous one (back). */
    private float slideLeft() {
        float offset = mTouch.x - touch_down;
        if (mTurnNext) {
            return Math.max(-mScreenWidth, Math.min(0, offset));
        }
        return Math.max(0, Math.min(mScreenWidth, offset)) - mScreenWidth;
    }

    @Override
    protected void calcCornerXY(float x, float y) {
        // the slide has no corner: only mTouch.x - touch_down counts
    }

    @Override
    protected void calcPoints() {
        // slideLeft() is worked out while drawing
    }

    @Override
    protected void drawCurrentPageArea(Canvas canvas) {
        float left = slideLeft();
        if (mTurnNext) {
            canvas.drawBitmap(mCurPageBitmap, left, 0, null);
        } else {
            canvas.save();
            canvas.clipRect(left + mScreenWidth, 0, mScreenWidth, mScreenHeight);
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    protected void drawNextPageAreaAndShadow(Canvas canvas) {
        float left = slideLeft();
        if (mTurnNext) {
            canvas.save();
            canvas.clipRect(left + mScreenWidth, 0, mScreenWidth, mScreenHeight);
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            canvas.restore();
        } else {
            canvas.drawBitmap(mNextPageBitmap, left, 0, null);
        }
    }

    @Override
    protected void drawCurrentPageShadow(Canvas canvas) {
        // shadow cast by the sliding page's right edge
        int edge = (int) (slideLeft() + mScreenWidth);
        mShadow.setBounds(edge, 0, edge + mScreenWidth / 40, mScreenHeight);
        mShadow.draw(canvas);
    }

    @Override
    protected void drawCurrentBackArea(Canvas canvas) {
        // a sliding page shows no back
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            mTouch.x = mScroller.getCurrX();
            mTouch.y = mScroller.getCurrY();
            postInvalidate();
        }
    }

    @Override
    protected void startAnimation() {
        float target = touch_down + (mTurnNext ? -mScreenWidth : mScreenWidth);
        mScroller.startScroll((int) mTouch.x, (int) mTouch.y, (int) (target - mTouch.x), 0, 300);
    }

    @Override
    protected void restoreAnimation() {
        mScroller.startScroll((int) mTouch.x, (int) mTouch.y, (int) (touch_down - mTouch.x), 0, 300);
    }
}
