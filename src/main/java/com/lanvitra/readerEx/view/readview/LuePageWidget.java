package com.lanvitra.readerEx.view.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lanvitra.readerEx.entity.ChaptersEntity;

import java.util.List;

/**
 * Page curl (仿真): the page's corner folds back along the line halfway between the corner and
 * the finger; under the fold the next page shows, and the folded flap shows the page's back
 * (its text mirrored and faded). Turning back, the previous page unfolds over the current one.
 */
public class LuePageWidget extends LueBaseReadView {

    private float mCornerX, mCornerY, mDownY;
    /** The page is flat: nothing folded. */
    private boolean mFlat = true;
    /** Unit vector from the fold line towards the corner, and a point of the fold line. */
    private float mNx, mNy, mMidX, mMidY;
    /** The part of the page beyond the fold line (on the corner's side). */
    private final Path mFoldPath = new Path();
    /** Reflection across the fold line. */
    private final Matrix mMatrix = new Matrix();
    private final Paint mBackPaint = new Paint();
    private GradientDrawable mFoldShadow;

    public LuePageWidget(Context context, String bookId, List<ChaptersEntity.ResultBeanX.ResultBean> chaptersList,
                         OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context, bookId, chaptersList, listener, clickListener);
        mFoldShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x88000000, 0x00000000});
    }

    public LuePageWidget(Context context, String bookId, ChaptersEntity.ResultBeanX.ResultBean chapter,
                         OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context, bookId, chapter, listener, clickListener);
        mFoldShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x88000000, 0x00000000});
    }

    /** The page's turning corner: top or bottom right, after where the turn began. */
    @Override
    protected void calcCornerXY(float x, float y) {
        mCornerX = mScreenWidth;
        mCornerY = mTurnNext && y <= mScreenHeight / 2f ? 0 : mScreenHeight;
        mDownY = y;
    }

    /** The page that folds: the current one going forward, the previous one going back. */
    private Bitmap foldingPage() {
        return mTurnNext ? mCurPageBitmap : mNextPageBitmap;
    }

    private Bitmap underPage() {
        return mTurnNext ? mNextPageBitmap : mCurPageBitmap;
    }

    @Override
    protected void calcPoints() {
        // where the corner is pulled to: twice the finger's way across, so a swipe over half the
        // page turns it; going back the page starts folded all the way (x = -width)
        float tx, ty;
        if (mTurnNext) {
            tx = Math.max(-mScreenWidth, Math.min(mCornerX, mCornerX + 2 * (mTouch.x - touch_down)));
            ty = mCornerY + (mTouch.y - mDownY);
        } else {
            tx = Math.max(-mScreenWidth, Math.min(mScreenWidth, -mScreenWidth + 2 * (mTouch.x - touch_down)));
            ty = mCornerY;
        }
        float vx = mCornerX - tx, vy = mCornerY - ty;
        float len = (float) Math.hypot(vx, vy);
        mFlat = len < 1;
        if (mFlat) return;
        mNx = vx / len;
        mNy = vy / len;
        mMidX = (tx + mCornerX) / 2;
        mMidY = (ty + mCornerY) / 2;

        // the page rectangle cut by the fold line, corner side kept
        float[][] rect = {{0, 0}, {mScreenWidth, 0}, {mScreenWidth, mScreenHeight}, {0, mScreenHeight}};
        mFoldPath.reset();
        boolean first = true;
        for (int i = 0; i < 4; i++) {
            float[] a = rect[i], b = rect[(i + 1) % 4];
            float da = side(a[0], a[1]), db = side(b[0], b[1]);
            if (da > 0) {
                first = addPoint(first, a[0], a[1]);
            }
            if ((da > 0) != (db > 0)) {
                float t = da / (da - db);
                first = addPoint(first, a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1]));
            }
        }
        mFoldPath.close();

        // reflection across the line through (mMidX, mMidY) along (dx, dy)
        float dx = -mNy, dy = mNx;
        float a = dx * dx - dy * dy, b = 2 * dx * dy;
        mMatrix.setValues(new float[]{a, b, mMidX - a * mMidX - b * mMidY,
                b, -a, mMidY - b * mMidX + a * mMidY, 0, 0, 1});
    }

    private float side(float x, float y) {
        return (x - mMidX) * mNx + (y - mMidY) * mNy;
    }

    private boolean addPoint(boolean first, float x, float y) {
        if (first) mFoldPath.moveTo(x, y);
        else mFoldPath.lineTo(x, y);
        return false;
    }

    @Override
    protected void drawCurrentPageArea(Canvas canvas) {
        canvas.save();
        if (!mFlat) canvas.clipPath(mFoldPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(foldingPage(), 0, 0, null);
        canvas.restore();
    }

    @Override
    protected void drawNextPageAreaAndShadow(Canvas canvas) {
        if (mFlat) return;
        canvas.save();
        canvas.clipPath(mFoldPath);
        canvas.drawBitmap(underPage(), 0, 0, null);
        // shadow on the page under the fold, along the fold line
        canvas.translate(mMidX, mMidY);
        canvas.rotate((float) Math.toDegrees(Math.atan2(-mNx, mNy)));
        int diagonal = (int) Math.hypot(mScreenWidth, mScreenHeight);
        mFoldShadow.setBounds(-diagonal, 0, diagonal, mScreenWidth / 25);
        mFoldShadow.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawCurrentPageShadow(Canvas canvas) {
        // the fold's shadows are drawn with the page under it and on the flap
    }

    /** The flap: the folded part mirrored over the page, in the page colour, half see-through. */
    @Override
    protected void drawCurrentBackArea(Canvas canvas) {
        if (mFlat) return;
        canvas.save();
        canvas.concat(mMatrix);
        canvas.clipPath(mFoldPath);
        canvas.drawBitmap(foldingPage(), 0, 0, null);
        mBackPaint.setColor((pagefactory.getBgColor() & 0x00FFFFFF) | 0xCC000000);
        canvas.drawRect(0, 0, mScreenWidth, mScreenHeight, mBackPaint);
        canvas.restore();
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

    /** The corner goes all the way over (forward) or the previous page lies down flat (back). */
    @Override
    protected void startAnimation() {
        float targetX = touch_down + (mTurnNext ? -mScreenWidth : mScreenWidth);
        mScroller.startScroll((int) mTouch.x, (int) mTouch.y, (int) (targetX - mTouch.x), (int) (mDownY - mTouch.y), 400);
    }

    @Override
    protected void restoreAnimation() {
        mScroller.startScroll((int) mTouch.x, (int) mTouch.y, (int) (touch_down - mTouch.x), (int) (mDownY - mTouch.y), 400);
    }
}
