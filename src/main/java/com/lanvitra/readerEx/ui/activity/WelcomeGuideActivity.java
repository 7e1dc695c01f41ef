/*
 * Shows one centred text page for each entry in a string-array resource. The pager builds each
 * page when it needs it and removes it when it drops it. No component injection or toolbar is set
 * up. The enter button saves the flag before anything else, opens MainActivity and closes this
 * screen.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.helper.Event;
import com.lanvitra.readerEx.utils.SharedPreferenceUtils;

/**
 * First-run guide: a few swipeable pages and an enter button. Entering stores first_open = false,
 * the key SplashActivity reads, so the next launch goes straight to MainActivity.
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // final so the anonymous adapter can capture it. The array's length is the page count.
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        ViewPager pager = findViewById(R.id.welcome_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so a page matches only
                // its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Built in code rather than inflated. Text size 22 is in sp, the unit the
                // one-argument setTextSize uses.
                TextView page = new TextView(mContext);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Drops the view the pager discarded, so pages do not pile up in the container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void configViews() {
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before navigating, so the flag is already saved when this screen closes.
                SharedPreferenceUtils.putBoolean(Event.FIRST_OPEN, false);
                startActivity(new Intent(mContext, MainActivity.class));
                // Finished so Back from MainActivity does not return to the guide.
                finish();
            }
        });
    }
}
