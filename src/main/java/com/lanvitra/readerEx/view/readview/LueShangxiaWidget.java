/*
 * Draws a vertical slide page turn: the current page bitmap moves up or down and the next page
 * bitmap fills the strip it uncovers, with a thin gradient shadow on the moving edge. The
 * direction depends on whether the touch went down in the lower half of the screen (actiondownY).
 * startAnimation starts a 300 ms Scroller run, computeScroll turns each Scroller y into the offset
 * touch_down_y and requests a redraw, and the draw methods read touch_down_y. drawCurrentPageArea
 * builds mPath0, and drawNextPageAreaAndShadow clips with that same path.
 */
package com.lanvitra.readerEx.view.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.manager.SettingManager;
import com.lanvitra.readerEx.manager.ThemeManager;

import java.util.List;

public class LueShangxiaWidget extends LueBaseReadView {
    private Path mPath0;
    GradientDrawable mTopEdgeShadow;
    GradientDrawable mBottomEdgeShadow;

    public LueShangxiaWidget(Context context, String bookId, List<ChaptersEntity.ResultBeanX.ResultBean> chaptersList,
                             OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context,bookId, chaptersList, listener, clickListener);
        isShangxia=true;
        mTouch.x = 0.01f;
        mTouch.y = 0.01f;
        mPath0 = new Path();
        // Both edge shadows use these colours, semi-transparent grey fading to fully transparent
        // grey; the two drawables differ only in gradient direction.
        int[] mBackShadowColors = new int[]{0xAA666666, 0x00666666};
        mTopEdgeShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                mBackShadowColors);
        mTopEdgeShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        mBottomEdgeShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                mBackShadowColors);
        mBottomEdgeShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }
    /**
     * Same setup as the list constructor, but a single chapter entry is passed to the base class.
     */
    public LueShangxiaWidget(Context context, String bookId, ChaptersEntity.ResultBeanX.ResultBean chaptersList,
                             OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context,bookId, chaptersList, listener, clickListener);
        isShangxia=true;
        mTouch.x = 0.01f;
        mTouch.y = 0.01f;
        mPath0 = new Path();
        int[] mBackShadowColors = new int[]{0xAA666666, 0x00666666};
        mTopEdgeShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                mBackShadowColors);
        mTopEdgeShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        mBottomEdgeShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                mBackShadowColors);
        mBottomEdgeShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * A straight vertical slide needs no corner or curl geometry, so this method,
     * drawCurrentBackArea, calcPoints and restoreAnimation are empty.
     */
    @Override
    protected void calcCornerXY(float x, float y) {
    }

    @Override
    protected void drawCurrentPageArea(Canvas canvas) {
        mPath0.reset();
        canvas.save();
        // 在下半屏按下时当前页向上移动，否则向下移动
        if(actiondownY>(mScreenHeight>>1)){
            // touch_down_y is negative here, so the rectangle is the bottom strip the page has
            // uncovered; with mScreenHeight 1920 and touch_down_y -400 it spans y 1520 to 1920.
            // The XOR clip leaves everything except that strip for the current page.
            mPath0.moveTo(0, mScreenHeight + touch_down_y);
            mPath0.lineTo(mScreenWidth, mScreenHeight + touch_down_y);
            mPath0.lineTo(mScreenWidth, mScreenHeight);
            mPath0.lineTo(0, mScreenHeight);
            mPath0.lineTo(0, mScreenHeight + touch_down_y);
            mPath0.close();
            canvas.clipPath(mPath0, Region.Op.XOR);
            canvas.drawBitmap(mCurPageBitmap, 0, touch_down_y, null);
        }else{
            // touch_down_y is positive here, so the rectangle is the area the shifted page now
            // covers, from touch_down_y to the screen bottom; the current page is clipped to it
            // and the top strip stays free for the next page.
            mPath0.moveTo(0, touch_down_y);
            mPath0.lineTo(mScreenWidth, touch_down_y);
            mPath0.lineTo(mScreenWidth, mScreenHeight);
            mPath0.lineTo(0, mScreenHeight);
            mPath0.lineTo(0, touch_down_y);
            mPath0.close();
            canvas.clipPath(mPath0);
            canvas.drawBitmap(mCurPageBitmap, 0, touch_down_y, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {

        }
    }
    @Override
    protected void drawCurrentBackArea(Canvas canvas) {
    }
    @Override
    protected void drawCurrentPageShadow(Canvas canvas) {
        canvas.save();
        // The shadow is a 10-pixel band centred on the moving page edge, which is at mScreenHeight
        // + touch_down_y when sliding up and at touch_down_y when sliding down.
        if(actiondownY>(mScreenHeight>>1)){
            GradientDrawable shadow=mBottomEdgeShadow;
            shadow.setBounds(0,(int)(mScreenHeight+touch_down_y -5), mScreenWidth,(int)(mScreenHeight+touch_down_y + 5));
            shadow.draw(canvas);
        }else{
            GradientDrawable shadow=mTopEdgeShadow;
            shadow.setBounds(0,(int)(touch_down_y -5), mScreenWidth,(int)(touch_down_y + 5));
            shadow.draw(canvas);
        }
        try {
            canvas.restore();
        } catch (Exception e) {

        }
    }

    @Override
    protected void drawNextPageAreaAndShadow(Canvas canvas) {
        // Reuses mPath0 from drawCurrentPageArea, so this must run after that method in the same
        // frame; the clip modes are swapped relative to it, so the unshifted next page fills
        // exactly the strip the current page left uncovered.
        canvas.save();
        if(actiondownY>(mScreenHeight>>1)){
            canvas.clipPath(mPath0);
                canvas.drawBitmap(mNextPageBitmap, 0,0, null);
        }else{
            canvas.clipPath(mPath0, Region.Op.XOR);
            canvas.drawBitmap(mNextPageBitmap, 0,0, null);
        }

        try {
            canvas.restore();
        } catch (Exception e) {

        }
    }

    @Override
    protected void calcPoints() {

    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            float x = mScroller.getCurrX();
            float y = mScroller.getCurrY();
            // Turns the scroller's y into the page offset. Sliding up, y 1520 on a 1920 screen
            // gives touch_down_y -400; sliding down, y is the offset itself. The x value is
            // unused.
            if(actiondownY>(mScreenHeight>>1)){
                touch_down_y=-(mScreenHeight-y);
            }else{
                touch_down_y=y;
            }

            mTouch.y=  y;
            postInvalidate();
        }
    }
    @Override
    protected void startAnimation() {
        // dx is 0, so only y moves, over 300 ms starting from mTouch.y. Sliding up, if mTouch.y
        // equals mScreenHeight + touch_down_y, y ends at 0, which computeScroll maps to
        // touch_down_y = -mScreenHeight; touch_down_y -400 gives dy -1520. Sliding down, if
        // mTouch.y equals touch_down_y, y ends at mScreenHeight and the page leaves through the
        // bottom.
        int dx = 0, dy;
        if (actiondownY > mScreenHeight / 2) {
            dy = (int) -(touch_down_y + mScreenHeight);
            mScroller.startScroll((int) (touch_down + mScreenWidth), (int) (mTouch.y), dx, dy, 300);
        } else {
            dy = (int) (mScreenHeight - touch_down_y);
            mScroller.startScroll((int) touch_down, (int) (mTouch.y), dx, dy, 300);
        }
    }
    @Override
    protected void abortAnimation() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }
    @Override
    protected void restoreAnimation() {
    }
    @Override
    public void setBitmaps(Bitmap bm1, Bitmap bm2) {
        // bm1 is drawn as the moving current page and bm2 as the next page shown in the uncovered
        // strip.
        mCurPageBitmap = bm1;
        mNextPageBitmap = bm2;
    }
    @Override
    public synchronized void setTheme(int theme) {
        resetTouchPoint();

        Bitmap bg = ThemeManager.getThemeBitmap(theme);
        if (bg != null) {
            pagefactory.setBgBitmap(bg);
            // Both page canvases are repainted only once the view is prepared; before that the
            // background is only set on pagefactory.
            if(isPrepared){
                pagefactory.onDraw(mCurrentPageCanvas);
                pagefactory.onDraw(mNextPageCanvas);
                postInvalidate();
            }

        }
        // Only themes below NIGHT are saved as the reading theme; higher values apply to this view
        // only.
        if (theme < ThemeManager.NIGHT) {
            SettingManager.getInstance().saveReadTheme(theme);
        }
    }
}
