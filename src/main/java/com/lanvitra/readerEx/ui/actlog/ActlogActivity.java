/*
 * Shows three record lists in a swipeable pager, one per record kind, with a radio group of three
 * buttons kept in step with the current page. init builds a GeneralRecordFragment for each kind
 * and installs them in the pager. It then links pager and radio group through two listeners and
 * opens the first page. The left title icon closes the screen.
 */
package com.lanvitra.readerEx.ui.actlog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.ui.adapter.NotePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActlogActivity extends BaseActivity {


    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.actlog_viewpager)
    ViewPager actlogViewpager;
    @Bind(R.id.actlog_gift_btn)
    RadioButton actlogGiftBtn;
    @Bind(R.id.actlog_flower_btn)
    RadioButton actlogFlowerBtn;
    @Bind(R.id.actlog_vipvote_btn)
    RadioButton actlogVipvoteBtn;
    @Bind(R.id.actlog_rg)
    RadioGroup actlogRg;

    /**
     * Starts the screen from any context; no extras are needed.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActlogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_actlog;
    }

    /**
     * Nothing is injected here, as this activity holds no injected fields.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        init();
    }

    @Override
    public void configViews() {
        mainTitleText.setText("打赏记录");
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
    }

    private void init() {
        List<Fragment> fragments = new ArrayList<>();
        // The order of these three fragments fixes page indices 0, 1 and 2, which both listeners
        // below map to the gift, flower and vipvote buttons.
        fragments.add(GeneralRecordFragment.newInstance("actlog/gift"));
        fragments.add(GeneralRecordFragment.newInstance("actlog/flower"));
        fragments.add(GeneralRecordFragment.newInstance("actlog/vipvote"));

        NotePagerAdapter pagerAdapter = new NotePagerAdapter(getSupportFragmentManager(), fragments);
        actlogViewpager.setAdapter(pagerAdapter);
        actlogViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 or 1 checks the vipvote button, so with three pages page
                // 2 lands there.
                if(i==0){
                    actlogGiftBtn.setChecked(true);

                }else if(i ==1){
                    actlogFlowerBtn.setChecked(true);

                }else {
                    actlogVipvoteBtn.setChecked(true);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Checking a button moves the pager to its page; an id matching none of the three buttons
        // leaves the page unchanged.
        actlogRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == actlogGiftBtn.getId()) {
                    actlogViewpager.setCurrentItem(0);
                } else if (i == actlogFlowerBtn.getId()) {
                    actlogViewpager.setCurrentItem(1);
                } else if (i == actlogVipvoteBtn.getId()) {
                    actlogViewpager.setCurrentItem(2);
                }
            }
        });
        // Both listeners are registered first, so checking the gift button here also runs the
        // group listener, which asks for page 0 again.
        actlogViewpager.setCurrentItem(0);
        actlogGiftBtn.setChecked(true);

    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
