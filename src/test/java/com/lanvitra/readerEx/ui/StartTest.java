package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.RecommendMultipleItem;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.activity.SplashActivity;
import com.lanvitra.readerEx.ui.activity.WelcomeGuideActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: splash, first-run guide, the main screen's tabs and the book city. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenSecondGoesStraightToMain() {
        SplashActivity splash = launch(SplashActivity.class);
        idleFor(2000);
        WelcomeGuideActivity guide = follow(splash, WelcomeGuideActivity.class);
        guide.findViewById(R.id.btn_enter).performClick();
        follow(guide, MainActivity.class);

        SplashActivity again = launch(SplashActivity.class);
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
        assertEquals(4, tabs.getChildCount());
        waitFor(() -> "书币".equals(CommonDataUtils.getGoldUnit()));
    }

    @Test
    public void bookCityShowsPageOneAndAppendsPageTwo() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.book_city_main_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        List<String> page1 = names(adapter);
        assertEquals(Arrays.asList("星河远行", "一剑江湖", "雨巷来信", "雨天读什么", "长安小食记"), page1);

        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() > page1.size());
        List<String> both = new ArrayList<>(page1);
        both.addAll(Arrays.asList("机器人也会做梦吗", "深山剑庐", "少年与剑", "晚风信使"));
        assertEquals(both, names(adapter));
        assertTrue(main.findViewById(R.id.swipe).isEnabled());
    }

    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) out.add(((RecommendMultipleItem) o).getInfo().getName());
        return out;
    }
}
