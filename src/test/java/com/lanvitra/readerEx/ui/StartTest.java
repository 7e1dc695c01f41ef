/*
 * Robolectric tests of the app's start: the splash leading to the first-run guide and then to the
 * main screen, the main screen's tabs, gold unit, download service and exit on a second back
 * press, and the book city's entries, rows, paging and offline behaviour. The splash test depends
 * on the first run being recorded within the same test, so the second launch skips the guide.
 * Helpers consume started intents through opened(), scroll rows into view through row(), read item
 * names through names() and send back presses through back(). server and app come from AppTest.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.RecommendMultipleItem;
import com.lanvitra.readerEx.service.DownloadBookService;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.activity.TopicDetailActivity;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity2;
import com.lanvitra.readerEx.ui.fragment.BookCityFragment;
import com.lanvitra.readerEx.ui.monthly.MonthlyActivity;
import com.lanvitra.readerEx.ui.activity.SplashActivity;
import com.lanvitra.readerEx.ui.activity.WelcomeGuideActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** The start: splash, first-run guide, the main screen's tabs and the book city. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenSecondGoesStraightToMain() {
        SplashActivity splash = launch(SplashActivity.class);
        ImageView banner = splash.findViewById(R.id.iv_guide);
        // Waits for the banner image, then idles 2000 ms so the splash timer moves on to the
        // guide.
        waitFor(() -> banner.getDrawable() != null);
        idleFor(2000);
        WelcomeGuideActivity guide = follow(splash, WelcomeGuideActivity.class);
        guide.findViewById(R.id.btn_enter).performClick();
        follow(guide, MainActivity.class);

        SplashActivity again = launch(SplashActivity.class);
        // On the second launch the guide is skipped, and tapping Skip goes straight to
        // MainActivity.
        again.findViewById(R.id.tvSkip).performClick();
        follow(again, MainActivity.class);
        idleFor(2000);
        // the timer was cancelled by the tap: MainActivity opens exactly once
        assertEquals(null, Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void mainScreenHasFourTabsAndTheServersGoldUnit() {
        MainActivity main = launch(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.main_rgs);
        // The RadioGroup has four tab buttons.
        assertEquals(4, tabs.getChildCount());
        // The gold unit comes from the server, so the test waits for "书币".
        waitFor(() -> "书币".equals(CommonDataUtils.getGoldUnit()));
    }

    @Test
    public void mainScreenRunsTheDownloadServiceAndGoesBackOnASecondBackWithinTwoSeconds() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ShadowApplication host = Shadows.shadowOf((Application) app);
        // Creating the main screen starts DownloadBookService.
        assertEquals(DownloadBookService.class.getName(), host.getNextStartedService().getComponent().getClassName());

        // A snapshot of threads before the first back press, used to spot threads that press
        // started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        back(main);
        // The first press only shows the exit tip.
        assertEquals(app.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        // Sleeping 2200 ms lets the two-second window pass.
        Thread.sleep(2200);
        // the thread that reset the first press has ended
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Any new thread named with the default executor prefix "pool-" must have ended by
            // now.
            assertTrue(t.getName(), before.contains(t) || !t.getName().startsWith("pool-"));
        }
        // Past the window, this press counts as a first press again, so only the next one, within
        // two seconds, moves the task back.
        back(main);
        assertFalse(Shadows.shadowOf(main).isTaskMovedToBack());
        back(main);
        assertTrue(Shadows.shadowOf(main).isTaskMovedToBack());

        c.pause().stop().destroy();
        // Destroying the activity stops the service it started.
        assertEquals(DownloadBookService.class.getName(), host.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void bookCityWithoutTheServerOpensNoFeaturedBookAndARefreshEndsWithTheScreen() {
        server.stop();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.recommended_1).performClick();
        // Without the server no featured book has loaded, so the click starts nothing.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookCityFragment) ((BookCityFragment) f).onRefresh(); // a pull
        }
        // The screen is torn down right after the refresh; idling 1000 ms then lets pending work
        // run against the destroyed screen.
        c.pause().stop().destroy();
        idleFor(1000);
    }

    private static void back(MainActivity main) {
        // Only ACTION_DOWN is sent; the tests treat that as one press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bookCityRowsAndEntriesOpenTheirScreensAndTheTitleDoubleTapGoesToTop() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.book_city_main_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        String[] types = {"news", "free", "special"};
        int[] entries = {R.id.new_book_item, R.id.free_book_item, R.id.special_offer_books_item};
        for (int i = 0; i < 3; i++) {
            main.findViewById(entries[i]).performClick();
            // The three entries open NewBookActivity with book_type news, free and special, in
            // that order.
            assertEquals(types[i], opened(main, NewBookActivity.class).getStringExtra("book_type"));
        }
        main.findViewById(R.id.monthly_book_item).performClick();
        opened(main, MonthlyActivity.class);
        main.findViewById(R.id.classification_book_item).performClick();
        opened(main, ClassificationActivity2.class);

        row(list, 1, R.id.item_book_city_recommend).performClick(); // 星河远行, book 101
        // The book id travels as an int extra.
        assertEquals(101, opened(main, LueBookDetailActivity.class).getIntExtra(LueBookDetailActivity.INTENT_BOOK_ID, 0));
        row(list, 4, R.id.ll_special_topic).performClick(); // 雨天读什么, topic 1
        assertEquals(1, opened(main, TopicDetailActivity.class).getIntExtra("topic_id", 0));

        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // After scrolling to row 4, the list is no longer at the top.
        assertTrue(lm.findFirstVisibleItemPosition() > 0);
        main.findViewById(R.id.main_title).performClick();
        main.findViewById(R.id.main_title).performClick();
        // Two quick title clicks count as a double tap; each poll idles 100 ms so the scroll back
        // to the top can progress.
        waitFor(() -> {
            idleFor(100);
            return lm.findFirstVisibleItemPosition() == 0;
        });
    }

    private static Intent opened(MainActivity main, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so each call checks the next activity that
        // was started.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View row(RecyclerView list, int position, int child) {
        list.scrollToPosition(position);
        // Scrolling and idling make the row's view holder exist before it is looked up.
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    @Test
    public void bookCityShowsPageOneAndAppendsPageTwo() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.book_city_main_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        List<String> page1 = names(adapter);
        assertEquals(Arrays.asList("星河远行", "一剑江湖", "雨巷来信", "雨天读什么", "长安小食记"), page1);

        // Scrolling to the last item loads page two, whose four names are appended after the first
        // five.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() > page1.size());
        List<String> both = new ArrayList<>(page1);
        both.addAll(Arrays.asList("机器人也会做梦吗", "深山剑庐", "少年与剑", "晚风信使"));
        assertEquals(both, names(adapter));
        // Pull-to-refresh stays enabled after the next page has loaded.
        assertTrue(main.findViewById(R.id.swipe).isEnabled());
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        // Each item is a RecommendMultipleItem; its info supplies the shown name.
        for (Object o : adapter.getData()) out.add(((RecommendMultipleItem) o).getInfo().getName());
        return out;
    }
}
