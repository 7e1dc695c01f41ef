/*
 * Home screen that hosts four fragment tabs switched by a radio group and intercepts the back key
 * so that leaving needs two presses. On setup it starts the download service, builds the tab
 * fragments in a fixed order and hands them with the radio group to FragmentTabUtils, then asks
 * the injected presenter for gold unit data. The presenter reports back through the
 * MainContract.View callbacks, which show toasts, dismiss the loading dialog or trigger a
 * collection refresh. On destroy it cancels downloads, stops the service and detaches the
 * presenter.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerMainComponent;
import com.lanvitra.readerEx.manager.EventManager;
import com.lanvitra.readerEx.service.DownloadBookService;
import com.lanvitra.readerEx.ui.contract.MainContract;
import com.lanvitra.readerEx.ui.fragment.BookCityFragment;
import com.lanvitra.readerEx.ui.fragment.BookShelfFragment;
import com.lanvitra.readerEx.ui.fragment.MyFragment;
import com.lanvitra.readerEx.ui.fragment.SearchFragment;
import com.lanvitra.readerEx.ui.presenter.MainActivityPresenter;
import com.lanvitra.readerEx.utils.FragmentTabUtils;
import com.lanvitra.readerEx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements MainContract.View, FragmentTabUtils.OnRgsExtraCheckedChangedListener {

    /**
     * Null until setupActivityComponent runs the injection, and onDestroy checks for null before
     * detaching.
     */
    @Inject
    MainActivityPresenter mPresenter;

    private FragmentTabUtils tab;
    private FragmentPagerAdapter mAdapter;
    private List<String> mDatas;
    private List<Fragment> mTabContents;
    private static final int INTERVAL_TIME = 2000;  // 两次点击退出时间
    private long currentBackPressedTime = 0;  // 退回时间
    private static final int BACK_PRESSED_INTERVAL = 2000;  // 退出间隔时间
    private RadioGroup rgs;
    /**
     * Set by the first back press and cleared by a task on a pool thread after INTERVAL_TIME;
     * while true, the next back press sends the task to the background.
     */
    private Boolean isExit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and injects this activity, which is
        // what fills mPresenter.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        setTitle("");
    }

    /**
     * Leaves outState untouched and skips the super call, so nothing from the views or fragments
     * is written into it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The order of mTabContents matters: index 0 to 3 are the positions FragmentTabUtils and
     * setCurrentItem use, so they have to match the order of the buttons in main_rgs.
     */
    @Override
    public void initDatas() {
        // The service is started here and stopped in onDestroy, so it runs for as long as this
        // activity exists.
        startService(new Intent(this, DownloadBookService.class));
        rgs = findViewById(R.id.main_rgs);
        mDatas = Arrays.asList(getResources().getStringArray(R.array.home_tabs));
        mTabContents = new ArrayList<Fragment>();
        mTabContents.add(BookCityFragment.newInstance());
        mTabContents.add(new SearchFragment());
        mTabContents.add(new BookShelfFragment());
        mTabContents.add(new MyFragment());
        tab = new FragmentTabUtils(getSupportFragmentManager(), mTabContents, R.id.main_fragment_container, rgs, this, mContext);
        // Called before configViews attaches the view, if BaseActivity runs initDatas first; in
        // that order, any result the presenter delivers right away finds no attached view yet.
        mPresenter.getGoldUnit(this);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are always consumed here and never reach super, so the activity does not
        // finish through the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下返回键
            exitDoubleClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Example: a press at t=0 sets isExit, shows the tip and schedules a reset for t=2000 ms; a
     * second press at t=1500 ms finds isExit true and moves the task to the background, while a
     * press at t=2500 ms finds it reset and starts over. Each call creates its own single-thread
     * pool.
     */
    private void exitDoubleClick() {
        ScheduledExecutorService pool = Executors.newScheduledThreadPool(1);
        if (!isExit) {
            isExit = true;
            ToastUtils.showToast(this.getString(R.string.exit_tips));
            pool.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, INTERVAL_TIME, TimeUnit.MILLISECONDS);
        } else {
            // moveTaskToBack keeps the activity alive in the background rather than finishing it,
            // so onDestroy is not called by this path.
            moveTaskToBack(true); // 退到后台
        }
        // The scheduled reset still runs; the pool's thread ends after it.
        pool.shutdown();
    }

    @Override
    public void loginSuccess() {
        ToastUtils.showSingleToast("登陆成功");
    }

    @Override
    public void syncBookShelfCompleted() {
        // The dialog is dismissed before the refresh event goes out, so the refreshed list is not
        // hidden behind it.
        dismissDialog();
        EventManager.refreshCollectionList();
    }

    @Override
    public void showError() {
        ToastUtils.showSingleToast("同步异常");
        dismissDialog();
    }

    @Override
    public void complete() {

    }

    @Override
    public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {

    }

    /**
     * position must be the index of a RadioButton child of rgs, otherwise the cast or the child
     * lookup fails. The button is checked first, and then showTab switches the fragment directly.
     */
    public void setCurrentItem(int position) {
        ((RadioButton) rgs.getChildAt(position)).setChecked(true);
        tab.showTab(position);
    }

    @Override
    protected void onDestroy() {
        // After super, the static cancel stops pending download work before stopService; the
        // presenter is detached last and only if injection set it.
        super.onDestroy();
        // 取消下载任务
        DownloadBookService.cancel();
        stopService(new Intent(this, DownloadBookService.class));
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
