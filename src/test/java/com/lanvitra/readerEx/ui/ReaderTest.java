package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.manager.CacheManager;
import com.lanvitra.readerEx.manager.CollectionsManager;
import com.lanvitra.readerEx.manager.SettingManager;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.view.readview.LueBaseReadView;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

/** The reader: opening, turning pages, the settings panel, the drawer, buying locked chapters. */
public class ReaderTest extends AppTest {

    @Before
    public void freshManagers() throws Exception {
        // the managers keep the SharedPreferences of the application they were first asked in
        for (Class<?> c : new Class<?>[]{SettingManager.class, CollectionsManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void readsFromDetailTurnsAcrossChaptersAndResumes() {
        LueReadActivity r = openFromDetail(101);
        assertEquals(1, page(r).getReadPos()[0]);
        assertNotNull(CacheManager.getInstance().getChapterFile("101", 1));

        turnUntilChapter(r, true, 2);
        turnUntilChapter(r, false, 1);
        // back into chapter 1 lands on its last page; the next tap forward is chapter 2 again
        turn(r, true);
        assertEquals(2, page(r).getReadPos()[0]);

        // a tap in the middle shows the bars, another hides them
        tap(page(r), 160, 235);
        assertEquals(View.VISIBLE, r.findViewById(R.id.llBookReadTop).getVisibility());
        tap(page(r), 160, 235);
        assertEquals(View.GONE, r.findViewById(R.id.llBookReadTop).getVisibility());

        int[] pos = page(r).getReadPos();
        r.finish();
        LueReadActivity again = openFromDetail(101);
        assertArrayEquals(pos, page(again).getReadPos());
    }

    // ---------------------------------------------------------------- helpers

    private LueReadActivity openFromDetail(int bookId) {
        LueBookDetailActivity detail = launch(LueBookDetailActivity.class,
                new Intent(app, LueBookDetailActivity.class).putExtra(LueBookDetailActivity.INTENT_BOOK_ID, bookId));
        TextView title = detail.findViewById(R.id.tvBookListTitle);
        waitFor(() -> title.getText().length() > 0);
        detail.findViewById(R.id.btnJoinCollection).performClick();
        LueReadActivity r = follow(detail, LueReadActivity.class);
        waitFor(() -> page(r) != null && page(r).isPrepared);
        return r;
    }

    static LueBaseReadView page(LueReadActivity r) {
        FrameLayout f = r.findViewById(R.id.flReadWidget);
        return f.getChildCount() == 0 ? null : (LueBaseReadView) f.getChildAt(0);
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps on the right (forward) or left (back) until the chapter shows. */
    static void turnUntilChapter(LueReadActivity r, boolean forward, int chapter) {
        for (int i = 0; i < 20 && page(r).getReadPos()[0] != chapter; i++) turn(r, forward);
        assertEquals(chapter, page(r).getReadPos()[0]);
    }

    /** One tap on the right or left, waiting for the page to change. */
    static void turn(LueReadActivity r, boolean forward) {
        int[] before = page(r).getReadPos();
        tap(page(r), forward ? 310 : 10, 400);
        waitFor(() -> !java.util.Arrays.equals(before, page(r).getReadPos()));
    }
}
