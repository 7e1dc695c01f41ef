package com.lanvitra.readerEx.view.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.Toast;

import com.jaeger.library.SelectionInfo;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.manager.CacheManager;
import com.lanvitra.readerEx.manager.SettingManager;
import com.lanvitra.readerEx.manager.ThemeManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The reading page. Shows one page of the chapter at a time (laid out by {@link PageFactory});
 * a tap on the left or right third (or above / below the centre) or a swipe turns the page, a tap
 * in the centre calls onCenterClick, a long press selects text and shows the selection menu.
 * At the end or start of a chapter the next or previous chapter is opened when it is cached;
 * otherwise the activity is asked for it through {@link OnNextPageListener}.
 * <p>
 * Subclasses draw the page turn: the page being left is in mCurPageBitmap, the one turned to in
 * mNextPageBitmap. mTouch follows the finger (for the vertical slide, isShangxia:
 * mTouch.y == touch_down_y + mScreenHeight when turning forward, mTouch.y == touch_down_y when
 * turning back); touch_down is the x where the turn began. The base computeScroll never
 * consumes mScroller: subclasses call computeScrollOffset themselves.
 */
public abstract class LueBaseReadView extends View {

    protected int mScreenWidth, mScreenHeight;
    protected PointF mTouch = new PointF();
    protected float actiondownX, actiondownY;
    /** x where the current turn began. */
    protected float touch_down = 0;
    /** Vertical offset of the current page in the vertical slide. */
    protected float touch_down_y = 0;
    protected Bitmap mCurPageBitmap, mNextPageBitmap;
    protected Canvas mCurrentPageCanvas, mNextPageCanvas;
    protected PageFactory pagefactory;
    protected Scroller mScroller;
    protected OnReadStateChangeListener listener;
    protected String bookId;
    public boolean isPrepared = false;
    protected boolean isShangxia = false;
    /** A turn is shown (dragged or animated). */
    protected boolean isTurning;
    /** The turn goes forward (next page) rather than back. */
    protected boolean mTurnNext;
    /** The turn is being taken back. */
    protected boolean mCancel;

    private int defaultChapter = 1;
    private OnNextPageListener onNextPageListener;
    private final View.OnClickListener clickListener;
    private LueOperateWindow mOperateWindow;
    private PageFactory.State turnState;
    private final int touchSlop;
    private boolean touching, moved, ignoreGesture;
    /** y where the finger went down (actiondownY is set to the turn's side in the vertical slide). */
    private float downY;

    // selection
    private int selStart = -1, selEnd = -1;
    private int dragHandle; // 0 none, 1 start, 2 end
    private final Paint selectPaint = new Paint();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float handleRadius;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (!touching || moved || isTurning || !isPrepared) return;
            int offset = pagefactory.offsetAt(actiondownX, actiondownY);
            if (offset < 0) return;
            int[] range = pagefactory.sentenceAt(offset);
            selStart = range[0];
            selEnd = range[1];
            dragHandle = 2;
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            invalidate();
        }
    };

    public LueBaseReadView(Context context, String bookId, ChaptersEntity.ResultBeanX.ResultBean chapter,
                           OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setup(bookId, listener);
        if (chapter != null) {
            defaultChapter = chapter.getChapterorder();
            pagefactory.putChapter(chapter);
        }
    }

    public LueBaseReadView(Context context, String bookId, List<ChaptersEntity.ResultBeanX.ResultBean> chapters,
                           OnReadStateChangeListener listener, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setup(bookId, listener);
        if (chapters != null) {
            for (ChaptersEntity.ResultBeanX.ResultBean chapter : chapters) {
                pagefactory.putChapter(chapter);
            }
        }
    }

    private void setup(String bookId, OnReadStateChangeListener listener) {
        this.bookId = bookId;
        this.listener = listener;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mScroller = new Scroller(getContext());
        pagefactory = new PageFactory(getContext(), bookId, mScreenWidth, mScreenHeight);
        pagefactory.setTextColor(ContextCompat.getColor(getContext(), R.color.chapter_content_day),
                ContextCompat.getColor(getContext(), R.color.chapter_title_day));
        pagefactory.setTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        pagefactory.setBgBitmap(ThemeManager.getThemeBitmap(SettingManager.getInstance().getReadTheme()));
        selectPaint.setColor(0x6633B5E5);
        handlePaint.setColor(0xFF33B5E5);
        handleRadius = 12 * dm.density;
        createBitmaps();
    }

    private void createBitmaps() {
        mCurPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        mCurrentPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        setBitmaps(mCurPageBitmap, mNextPageBitmap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && (w != mScreenWidth || h != mScreenHeight)) {
            finishTurn();
            mScreenWidth = w;
            mScreenHeight = h;
            createBitmaps();
            pagefactory.setSize(w, h);
            pagefactory.relayout();
            redraw();
        }
    }

    // ---------------------------------------------------------------- opening chapters

    /** Opens the saved reading position (or the chapter this view was made for) in the theme. */
    public synchronized void init(int theme) {
        pagefactory.setBgBitmap(ThemeManager.getThemeBitmap(theme));
        int[] pos = SettingManager.getInstance().getReadProgress(bookId);
        if (pos[0] >= 1 && CacheManager.getInstance().getChapterFile(bookId, pos[0]) != null) {
            open(pos[0], pos[1]);
        } else {
            open(defaultChapter, 0);
        }
    }

    /** Opens the chapter at its first page in the theme. */
    public synchronized void init(int theme, int chapter) {
        pagefactory.setBgBitmap(ThemeManager.getThemeBitmap(theme));
        open(chapter, 0);
    }

    public synchronized void jumpToChapter(int chapter) {
        open(chapter, 0);
    }

    /** Shows the last page of the chapter now open (after going back into it). */
    public synchronized void jumpToPreChapterLastPage() {
        finishTurn();
        pagefactory.lastPage();
        redraw();
        pageChanged();
    }

    /** {chapter, start, end}: opens the chapter at the page holding start. */
    public synchronized void setPosition(int[] pos) {
        open(pos[0], pos[1]);
    }

    private void open(int chapter, int position) {
        finishTurn();
        clearSelection();
        if (pagefactory.openChapter(chapter, position)) {
            isPrepared = true;
            redraw();
            listener.onChapterChanged(chapter);
            pageChanged();
        } else {
            listener.onLoadChapterFailure(chapter);
        }
    }

    private void pageChanged() {
        if (!pagefactory.isLoaded()) return;
        listener.onPageChanged(pagefactory.getChapter(), pagefactory.getPageIndex());
        SettingManager.getInstance().saveReadProgress(bookId, pagefactory.getChapter(),
                pagefactory.getPageStart(), pagefactory.getPageEnd());
    }

    /** {chapter, start, end} of the page shown. */
    public int[] getReadPos() {
        return new int[]{pagefactory.getChapter(), pagefactory.getPageStart(), pagefactory.getPageEnd()};
    }

    public String getHeadLine() {
        return pagefactory.getHeadLine();
    }

    public void setChapter(ChaptersEntity.ResultBeanX.ResultBean chapter) {
        if (chapter != null) {
            pagefactory.putChapter(chapter);
        }
    }

    public void setChapterCount(int count) {
        pagefactory.setChapterCount(count);
    }

    public void setOnNextPageListener(OnNextPageListener onNextPageListener) {
        this.onNextPageListener = onNextPageListener;
    }

    // ---------------------------------------------------------------- look

    /** Theme 0..5, or 6 for night; only day themes are saved. */
    public synchronized void setTheme(int theme) {
        resetTouchPoint();
        pagefactory.setBgBitmap(ThemeManager.getThemeBitmap(theme));
        if (isPrepared) {
            redraw();
        }
        if (theme < ThemeManager.NIGHT) {
            SettingManager.getInstance().saveReadTheme(theme);
        }
    }

    public void setTextColor(int textColor, int titleColor) {
        pagefactory.setTextColor(textColor, titleColor);
        redraw();
    }

    public void setSelectedColor(int color) {
        selectPaint.setColor(color);
    }

    public void setCursorHandleSizeInDp(int dp) {
        handleRadius = dp * getResources().getDisplayMetrics().density / 2f;
    }

    public void setCursorHandleColor(int color) {
        handlePaint.setColor(color);
    }

    public void setBattery(int battery) {
        pagefactory.setBattery(battery);
        redraw();
    }

    public void setTime(String time) {
        pagefactory.setTime(time);
        redraw();
    }

    /** Text size 20..80, kept in SettingManager. */
    public synchronized void setFontSize(int fontSize) {
        SettingManager.getInstance().saveFontSize(fontSize);
        pagefactory.applyFontSize(fontSize);
        relayout();
    }

    /** Line spacing 0..100, kept in SettingManager. */
    public synchronized void setLineSpaceProgress(int progress) {
        SettingManager.getInstance().saveLineSpace(progress);
        pagefactory.applyLineSpace(progress);
        relayout();
    }

    /** Paragraph spacing 0..100, kept in SettingManager. */
    public synchronized void setDuanSpaceProgress(int progress) {
        SettingManager.getInstance().saveDuanSpace(progress);
        pagefactory.applyDuanSpace(progress);
        relayout();
    }

    /** Top and bottom margin 0..100, kept in SettingManager. */
    public synchronized void setMarginVertical(int progress) {
        SettingManager.getInstance().saveMarginVertical(progress);
        pagefactory.applyMarginVertical(progress);
        relayout();
    }

    /** Left and right margin 0..100, kept in SettingManager. */
    public synchronized void setMarginHorizontal(int progress) {
        SettingManager.getInstance().saveMarginHorizontal(progress);
        pagefactory.applyMarginHorizontal(progress);
        relayout();
    }

    /** true shows traditional characters (繁), false simplified (简); kept in SettingManager. */
    public synchronized void setFan(boolean isFan) {
        SettingManager.getInstance().saveIsFan(isFan);
        pagefactory.setFan(isFan);
        relayout();
    }

    private void relayout() {
        finishTurn();
        clearSelection();
        pagefactory.relayout();
        redraw();
        pageChanged();
    }

    /** Draws the current page afresh. */
    private void redraw() {
        if (!isTurning) {
            pagefactory.onDraw(mCurrentPageCanvas);
        }
        postInvalidate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && isPrepared) {
            // a note may have been added or removed in a dialog
            pagefactory.loadNotes();
            redraw();
        }
    }

    // ---------------------------------------------------------------- drawing and turning

    @Override
    protected void onDraw(Canvas canvas) {
        if (isTurning) {
            calcPoints();
            drawCurrentPageArea(canvas);
            drawNextPageAreaAndShadow(canvas);
            drawCurrentPageShadow(canvas);
            drawCurrentBackArea(canvas);
        } else {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            if (selStart >= 0) {
                List<RectF> rects = pagefactory.getRects(selStart, selEnd);
                for (RectF r : rects) {
                    canvas.drawRect(r, selectPaint);
                }
                if (!rects.isEmpty()) {
                    RectF first = rects.get(0), last = rects.get(rects.size() - 1);
                    canvas.drawCircle(first.left, first.top - handleRadius, handleRadius, handlePaint);
                    canvas.drawCircle(last.right, last.bottom + handleRadius, handleRadius, handlePaint);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (isTurning && !touching && mScroller.isFinished()) {
            finishTurn();
        }
    }

    /** Ends a turn at once: the page turned to becomes the page shown. */
    protected void finishTurn() {
        if (!isTurning) return;
        abortAnimation();
        isTurning = false;
        resetTouchPoint();
        pagefactory.onDraw(mCurrentPageCanvas);
        postInvalidate();
    }

    protected void resetTouchPoint() {
        mTouch.x = 0.1f;
        mTouch.y = 0.1f;
        touch_down = 0;
        touch_down_y = 0;
    }

    /** Starts a turn: the page factory moves, the two pages are drawn. False if no page is there. */
    private boolean beginTurn(boolean next) {
        turnState = pagefactory.saveState();
        pagefactory.onDraw(mCurrentPageCanvas);
        BookStatus status = next ? pagefactory.nextPage() : pagefactory.prePage();
        switch (status) {
            case LOAD_SUCCESS:
                pagefactory.onDraw(mNextPageCanvas);
                isTurning = true;
                mTurnNext = next;
                mCancel = false;
                listener.onFlip();
                return true;
            case NO_PRE_PAGE:
                Toast.makeText(getContext(), "没有上一页啦", Toast.LENGTH_SHORT).show();
                break;
            case NO_NEXT_PAGE:
                Toast.makeText(getContext(), "没有下一页啦", Toast.LENGTH_SHORT).show();
                break;
            case NEXT_PAGE_CANNOT_READ:
                if (onNextPageListener != null) onNextPageListener.onNextCantRead();
                break;
            case NEED_REQUEST_NEXT_CHAPTER:
                if (onNextPageListener != null) onNextPageListener.requestNextPage();
                break;
            case NEED_REQUEST_PRE_CHAPTER:
                if (onNextPageListener != null) onNextPageListener.requestPrePage();
                break;
            default:
                listener.onLoadChapterFailure(pagefactory.getChapter());
                break;
        }
        return false;
    }

    /** The finger is lifted: the turn goes on to its end, or back when cancelled. */
    private void endTurn(boolean cancel) {
        mCancel = cancel;
        if (cancel) {
            pagefactory.restoreState(turnState);
            restoreAnimation();
        } else {
            if (pagefactory.getChapter() != turnState.chapter) {
                listener.onChapterChanged(pagefactory.getChapter());
            }
            pageChanged();
            startAnimation();
        }
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                moved = false;
                ignoreGesture = false;
                dragHandle = 0;
                if (selStart >= 0) {
                    List<RectF> rects = pagefactory.getRects(selStart, selEnd);
                    if (!rects.isEmpty() && near(x, y, rects.get(0).left, rects.get(0).top - handleRadius)) {
                        dragHandle = 1;
                    } else if (!rects.isEmpty() && near(x, y, rects.get(rects.size() - 1).right,
                            rects.get(rects.size() - 1).bottom + handleRadius)) {
                        dragHandle = 2;
                    } else {
                        resetSelectionInfo();
                        hideSelectView();
                        ignoreGesture = true;
                    }
                    return true;
                }
                finishTurn();
                actiondownX = x;
                actiondownY = y;
                downY = y;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragHandle != 0) {
                    dragSelection(x, y);
                    return true;
                }
                if (ignoreGesture || !isPrepared) return true;
                if (!moved && Math.hypot(x - actiondownX, y - actiondownY) > touchSlop) {
                    moved = true;
                    removeCallbacks(longPress);
                    boolean next;
                    if (isShangxia) {
                        next = y < actiondownY;
                        actiondownY = next ? mScreenHeight : 0;
                        touch_down = 0;
                    } else {
                        next = x < actiondownX;
                        touch_down = actiondownX;
                    }
                    if (!beginTurn(next)) {
                        ignoreGesture = true;
                        return true;
                    }
                    if (!isShangxia) calcCornerXY(actiondownX, actiondownY);
                }
                if (isTurning) {
                    followFinger(x, y);
                    postInvalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                removeCallbacks(longPress);
                if (dragHandle != 0) {
                    dragHandle = 0;
                    showOperateWindow();
                    return true;
                }
                if (ignoreGesture) return true;
                if (!moved) {
                    if (e.getAction() == MotionEvent.ACTION_UP) tap(x, y);
                } else if (isTurning) {
                    // how far the page went the way it turns
                    float done = isShangxia ? (mTurnNext ? -touch_down_y : touch_down_y)
                            : (mTurnNext ? touch_down - x : x - touch_down);
                    endTurn(done < touchSlop);
                }
                return true;
        }
        return super.onTouchEvent(e);
    }

    private void tap(float x, float y) {
        if (x > mScreenWidth / 3f && x < mScreenWidth * 2 / 3f && y > mScreenHeight / 3f && y < mScreenHeight * 2 / 3f) {
            listener.onCenterClick();
            return;
        }
        if (!isPrepared) return;
        boolean next = isShangxia ? y > mScreenHeight / 2f
                : x > mScreenWidth * 2 / 3f || (x >= mScreenWidth / 3f && y > mScreenHeight / 2f);
        if (!beginTurn(next)) return;
        if (isShangxia) {
            actiondownY = next ? mScreenHeight : 0;
            touch_down = 0;
            touch_down_y = 0;
            mTouch.y = next ? mScreenHeight : 0;
        } else {
            touch_down = next ? mScreenWidth - 1 : 1;
            mTouch.x = touch_down;
            mTouch.y = y > mScreenHeight / 2f ? mScreenHeight - 1 : 1;
            calcCornerXY(mTouch.x, mTouch.y);
        }
        endTurn(false);
    }

    private void followFinger(float x, float y) {
        if (isShangxia) {
            float dy = y - downY;
            if (mTurnNext) {
                touch_down_y = Math.max(-mScreenHeight, Math.min(0, dy));
                mTouch.y = touch_down_y + mScreenHeight;
            } else {
                touch_down_y = Math.min(mScreenHeight, Math.max(0, dy));
                mTouch.y = touch_down_y;
            }
        } else {
            mTouch.x = x;
            mTouch.y = y;
        }
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) < handleRadius * 2;
    }

    // ---------------------------------------------------------------- selection

    private void dragSelection(float x, float y) {
        int offset = pagefactory.offsetAt(x, y);
        if (offset < 0) return;
        if (dragHandle == 1) {
            selStart = Math.min(offset, selEnd - 1);
        } else {
            selEnd = Math.max(offset + 1, selStart + 1);
        }
        if (mOperateWindow != null) mOperateWindow.dismiss();
        invalidate();
    }

    private void showOperateWindow() {
        if (selStart < 0) return;
        SelectionInfo info = new SelectionInfo();
        info.mStart = selStart;
        info.mEnd = selEnd;
        info.mSelectionContent = pagefactory.getText(selStart, selEnd);
        getOperateWindow().setSelectionInfo(info);
        List<RectF> rects = pagefactory.getRects(selStart, selEnd);
        int top = rects.isEmpty() ? 0 : (int) (rects.get(0).top - 2 * handleRadius);
        int bottom = rects.isEmpty() ? 0 : (int) (rects.get(rects.size() - 1).bottom + 2 * handleRadius);
        mOperateWindow.show(this, top, bottom);
        invalidate();
    }

    /** The selection menu; its selection info is the text last selected. */
    public LueOperateWindow getOperateWindow() {
        if (mOperateWindow == null) {
            mOperateWindow = new LueOperateWindow(getContext(), clickListener, this);
        }
        return mOperateWindow;
    }

    public boolean isSelectedShow() {
        return selStart >= 0;
    }

    /** Drops the selection (the menu's last selection info stays with whoever holds it). */
    public void resetSelectionInfo() {
        clearSelection();
    }

    private void clearSelection() {
        selStart = selEnd = -1;
        dragHandle = 0;
    }

    /** Hides the selection menu and the selection marks. */
    public void hideSelectView() {
        if (mOperateWindow != null) mOperateWindow.dismiss();
        invalidate();
    }

    // ---------------------------------------------------------------- page-turn drawing

    public void setBitmaps(Bitmap bm1, Bitmap bm2) {
        mCurPageBitmap = bm1;
        mNextPageBitmap = bm2;
    }

    protected abstract void calcCornerXY(float x, float y);

    protected abstract void drawCurrentPageArea(Canvas canvas);

    protected abstract void drawCurrentBackArea(Canvas canvas);

    protected abstract void drawCurrentPageShadow(Canvas canvas);

    protected abstract void drawNextPageAreaAndShadow(Canvas canvas);

    protected abstract void calcPoints();

    /** Animates the turn to its end. */
    protected abstract void startAnimation();

    protected void abortAnimation() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }

    /** Animates a cancelled turn back to the page it started from. */
    protected abstract void restoreAnimation();

    public interface OnNextPageListener {
        /** The next chapter is locked. */
        void onNextCantRead();

        /** The next chapter is not cached: load it and jumpToChapter. */
        void requestNextPage();

        /** The previous chapter is not cached: load it, jumpToChapter and jumpToPreChapterLastPage. */
        void requestPrePage();
    }
}
