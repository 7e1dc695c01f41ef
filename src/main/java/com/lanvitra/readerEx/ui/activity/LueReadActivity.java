/*
 * Hosts the book reader. It works out which book and chapter to open from the launching intent, or
 * from a file handed over by another app. It builds one of three page widgets according to the
 * saved flip style, then drives chapter loading, purchase and the reading menus around that
 * widget. Chapter metadata sits in chapterDetailsByOrder, keyed by chapter order, while
 * currentChapter, chapterDetail, startRead, isLoadingIndex and isPre are shared state that the
 * jump, read and presenter callback methods update together. A typical path runs jumpToChapter,
 * then readCurrentChapter, then either a cached file or a presenter fetch, then showChapterRead,
 * which initializes or moves the widget once per reset of startRead. The presenters are attached
 * in configViews before any fetch, and onDestroy detaches them, unregisters the event bus and
 * receiver, and resets night mode.
 */
package com.lanvitra.readerEx.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.SelectionInfo;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.bean.ChapterRead;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.bean.support.DownloadMessage;
import com.lanvitra.readerEx.bean.support.DownloadProgress;
import com.lanvitra.readerEx.bean.support.ReadTheme;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.manager.CacheManager;
import com.lanvitra.readerEx.manager.CollectionsManager;
import com.lanvitra.readerEx.manager.EventManager;
import com.lanvitra.readerEx.manager.SettingManager;
import com.lanvitra.readerEx.manager.ThemeManager;
import com.lanvitra.readerEx.ui.adapter.DrawerViewPagerAdapter;
import com.lanvitra.readerEx.ui.contract.BuyContract;
import com.lanvitra.readerEx.ui.contract.LueBookReadContract;
import com.lanvitra.readerEx.ui.contract.RecommendContract;
import com.lanvitra.readerEx.ui.easyadapter.BookIndexAdapter;
import com.lanvitra.readerEx.ui.easyadapter.BookMarkAdapter;
import com.lanvitra.readerEx.ui.easyadapter.ReadThemeAdapter;
import com.lanvitra.readerEx.ui.fragment.BookIndexFragment;
import com.lanvitra.readerEx.ui.fragment.BookMarkFragment;
import com.lanvitra.readerEx.ui.fragment.BookNoteFragment;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.pop.BookReadMenuPopupWindow;
import com.lanvitra.readerEx.ui.pop.BuyChapterPopupWindow;
import com.lanvitra.readerEx.ui.pop.PaiBanPopupWindow;
import com.lanvitra.readerEx.ui.pop.PayPopupWindow;
import com.lanvitra.readerEx.ui.pop.PopupWindowSelectChapter;
import com.lanvitra.readerEx.ui.presenter.BuyPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookReadPresenter;
import com.lanvitra.readerEx.ui.presenter.LueRecommendPresenter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.FileUtils;
import com.lanvitra.readerEx.utils.FormatUtils;
import com.lanvitra.readerEx.utils.LogUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.SPUtils;
import com.lanvitra.readerEx.utils.ScreenUtils;
import com.lanvitra.readerEx.utils.SharedPreferencesUtil;
import com.lanvitra.readerEx.utils.TimeUtils;
import com.lanvitra.readerEx.utils.ToastUtils;
import com.lanvitra.readerEx.view.readview.LueBaseReadView;
import com.lanvitra.readerEx.view.readview.LueOverlappedWidget;
import com.lanvitra.readerEx.view.readview.LuePageWidget;
import com.lanvitra.readerEx.view.readview.LueShangxiaWidget;
import com.lanvitra.readerEx.view.readview.OnReadStateChangeListener;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.BookNoteDialog;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.DashangDialog;
import com.lanvitra.readerEx.widget.SharePopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class LueReadActivity extends BaseActivity implements LueBookReadContract.View,
        RecommendContract.View,BuyContract.View {
    /**
     * Three presenters are filled by setupActivityComponent: mPresenter serves chapter details and
     * text, bookShelfPresenter adds the book to the shelf, and buyPresenter handles purchases and
     * buy options.
     */
    @Inject
    LueBookReadPresenter mPresenter;
    @Inject
    LueRecommendPresenter bookShelfPresenter;
    @Inject
    BuyPresenter buyPresenter;
    @Bind(R.id.ivBack)
    ImageView mIvBack;
    @Bind(R.id.tvBookReadExceptional)
    ImageView tvBookReadExceptional;
    @Bind(R.id.tvBookReadIntroduce)
    ImageView tvBookReadIntroduce;
    @Bind(R.id.tvBookReadBookmarks)
    ImageView tvBookReadBookmarks;
    @Bind(R.id.tvBookReadMore)
    ImageView tvBookReadMore;
    @Bind(R.id.ib_read_download)
    ImageButton ib_read_download;
    @Bind(R.id.llBookReadBottom)
    LinearLayout mLlBookReadBottom;
    @Bind(R.id.tvBookReadToc)
    TextView mTvBookReadToc;
    @Bind(R.id.tvBookReadProgress)
    TextView tvBookReadProgress;
    @Bind(R.id.tvBookReadMode)
    TextView mTvBookReadMode;

    @Bind(R.id.tvBookReadSettings)
    TextView mTvBookReadSettings;
    @Bind(R.id.llBookReadTop)
    LinearLayout mLlBookReadTop;
    @Bind(R.id.tvBookReadTocTitle)
    TextView mTvBookReadTocTitle;
    @Bind(R.id.tvDownloadProgress)
    TextView mTvDownloadProgress;
    @Bind(R.id.rlBookReadRoot)
    RelativeLayout mRlBookReadRoot;

    //字体大小
    @Bind(R.id.tvFontsizeMinus)
    TextView tvFontsizeMinus;
    @Bind(R.id.tvFontsizeText)
    TextView tvFontsizeText;
    @Bind(R.id.tvFontsizePlus)
    TextView tvFontsizePlus;
    @Bind(R.id.rlReadAaSet)
    LinearLayout rlReadAaSet;
    @Bind(R.id.rlReadMark)
    LinearLayout rlReadMark;
    @Bind(R.id.tvAddMark)
    TextView tvAddMark;
    @Bind(R.id.lvMark)
    ListView lvMark;
    @Bind(R.id.tv_paiban)
    TextView tv_paiban;
    // 亮度调节
    @Bind(R.id.ivBrightnessMinus)
    ImageView ivBrightnessMinus;
    @Bind(R.id.seekbarLightness)
    SeekBar seekbarLightness;
    @Bind(R.id.ivBrightnessPlus)
    ImageView ivBrightnessPlus;
    private BookReadMenuPopupWindow menu;
    private BuyChapterPopupWindow buyChapterPopupWindow;
    private PayPopupWindow buyPopupWindow;
    private DashangDialog dashangDialog;
    private DashangBuzuDialog buzuDialog;
    private View decorView;
    private List<BookMark> mMarkList;

    public static final int REQUEST_CODE = 14;
    public static final String CURRENT_CHAPTER = "currentChapter";
    public static final String CURRENT_CHAPTER_DETAIL = "currentChapterDetail";
    public static final String INTENT_BEAN="recommendBooksBean";
    public static final String INTENT_SD="isFromSD";
    public static final String INTENT_COLLECTED="isCollected";
    public static final String INTENT_INDEX="ifFromIndex";
    private Recommend.RecommendBooks recommendBooks;
    private String bookId;
    private LueBaseReadView mPageWidget;
    /**
     * The 1-based chapter order being read. It is the key for chapterDetailsByOrder and the
     * chapter cache, and several paths reset it from the widget's read position.
     */
    private int currentChapter = 1;
    private PaiBanPopupWindow paiBanPopupWindow;
    private ChaptersEntity.ResultBeanX.ResultBean chapterDetail;
    /**
     * Gate for showChapterRead. While it is false, the next call initializes or moves the widget
     * and sets it to true. Every load path clears it first, so text that arrives afterwards, such
     * as prefetched chapters, is only cached.
     */
    private boolean startRead = false;
    /**
     * Stays -1 until initAASet reads the saved theme index.
     */
    private int curTheme = -1;
    private Receiver receiver = new Receiver();
    private IntentFilter intentFilter = new IntentFilter();
    /**
     * Formats the clock that the page widget shows on each time-tick broadcast.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    private boolean isAutoLightness = false;
    private boolean isFromSD = false;
    private boolean isCollected = false;
    private boolean isFromIndex = false;

    /**
     * 打开书籍阅读
     *
     * @param context 上下文
     * @param bean    书籍
     */

    public static void startActivity(Activity context, Recommend.RecommendBooks bean) {
        // Opens at chapter 1 with no preloaded detail, so configViews falls back to the saved read
        // progress.
        startActivity(context, bean, false, false, 1, null, false);
    }

    public static void startActivity(Activity context, Recommend.RecommendBooks bean, int currentChapter, ChaptersEntity.ResultBeanX.ResultBean chapterdetail) {
        // Opening from a chapter list passes that chapter's detail and sets ifFromIndex, so
        // showChapterRead initializes the widget at that chapter rather than through the plain
        // init.
        startActivity(context, bean, false, false, currentChapter, chapterdetail, true);
    }

    public static void startActivity(Activity context, Recommend.RecommendBooks bean, boolean isFromSD, boolean isCollected, int currentChapter, ChaptersEntity.ResultBeanX.ResultBean chapterdetail, boolean ifFromIndex) {
        // Results come back under request code 99, not REQUEST_CODE; addToShelfSuccess sets
        // RESULT_OK before finishing.
        context.startActivityForResult(new Intent(context, LueReadActivity.class)
                .putExtra(INTENT_BEAN, bean)
                .putExtra(CURRENT_CHAPTER, currentChapter)
                .putExtra(INTENT_INDEX, ifFromIndex)
                .putExtra(INTENT_SD, isFromSD)
                .putExtra(CURRENT_CHAPTER_DETAIL, chapterdetail)
                .putExtra(INTENT_COLLECTED, isCollected), 99);
    }

    public static void startActivity(Activity context, Recommend.RecommendBooks bean, boolean isFromSD, boolean isCollected) {
        startActivity(context, bean, isFromSD, isCollected, 1, null, false);
    }

    @Override
    public int getLayoutId() {
        // need to call this method before call setContentView()
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        statusBarColor = ContextCompat.getColor(this,R.color.reader_menu_bg_color);
        return R.layout.activity_read;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the book component from the app component and fills the @Inject
        // presenters. They stay null until this runs, and configViews calls attachView on each of
        // them.
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // Reads the extras written by startActivity; any missing one defaults to a non-SD,
        // uncollected book at chapter 1.
        recommendBooks = (Recommend.RecommendBooks) getIntent().getSerializableExtra(INTENT_BEAN);
        isFromSD = getIntent().getBooleanExtra(INTENT_SD, false);
        isCollected = getIntent().getBooleanExtra(INTENT_COLLECTED, false);
        isFromIndex = getIntent().getBooleanExtra(INTENT_INDEX, false);
        currentChapter = getIntent().getIntExtra(CURRENT_CHAPTER, 1);
        chapterDetail = (ChaptersEntity.ResultBeanX.ResultBean) getIntent().getSerializableExtra(CURRENT_CHAPTER_DETAIL);

        // A passed chapter detail wins over the chapter extra, because its own order is used.
        if (chapterDetail != null)
            currentChapter = chapterDetail.getChapterorder();

        if (Intent.ACTION_VIEW.equals(getIntent().getAction()))//other apps
        {
            String filePath = Uri.decode(getIntent().getDataString().replace("file://", ""));
            String fileName;
            if (filePath.lastIndexOf(".") > filePath.lastIndexOf("/")) {
                fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            } else {
                fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            }
            // Any collection entry with the same name is removed before the file is copied into
            // the wifi transfer file, and a minimal SD book named after the file is built in its
            // place.
            CollectionsManager.getInstance().remove(fileName);
            File desc = FileUtils.createWifiTransferFile(fileName);
            FileUtils.fileChannelCopy(new File(filePath), desc);
            recommendBooks = new Recommend.RecommendBooks();
            recommendBooks.isFromSD = true;
            recommendBooks._id = fileName;
            recommendBooks.title = fileName;
            isFromSD = true;
        }
        // From here on, bookId is the key for the cache, settings, bookmarks and presenter
        // requests; for a file from another app it is the file name.
        bookId = recommendBooks._id;
        // Subscribes to the DownloadProgress and DownloadMessage handlers below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        showDialog();
        mTvBookReadTocTitle.setText(recommendBooks.title);
        tv_book_name.setText("《"+recommendBooks.title+"》");

        // The filter is registered in configViews, and battery and minute-tick broadcasts then
        // feed the widget's status line through Receiver.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);

        CollectionsManager.getInstance().setRecentReadingTime(bookId);
        //延迟一秒刷新收藏列表
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                EventManager.refreshCollectionList();
            }
        });
    }

    @Override
    public void configViews() {
        hideStatusBar();
        decorView = getWindow().getDecorView();
        initAASet();

        // Registered here and unregistered in onDestroy inside a try, so a failed unregister only
        // logs.
        registerReceiver(receiver, intentFilter);
        initDrawer();
        initSelectChapter();
        // Presenters are attached before any request below, because the non-SD branch asks for a
        // chapter detail right away.
        mPresenter.attachView(this);
        bookShelfPresenter.attachView(this);
        buyPresenter.attachView(this);
        // A local book needs no network detail. A stub detail holding only the title and order is
        // made, the widget is built, and the chapter is shown with null data through
        // showChapterRead. The reward, buy, bookmark and more buttons are hidden.
        if (isFromSD) {
            ChaptersEntity.ResultBeanX.ResultBean chapters = new ChaptersEntity.ResultBeanX.ResultBean();
            chapters.setArticlename(recommendBooks.title);
            chapters.setChapterorder(currentChapter);
            chapterDetail = chapters;
            initPagerWidget();
            showChapterRead(null, currentChapter);
            gone(tvBookReadExceptional, tvBookReadIntroduce, tvBookReadBookmarks, tvBookReadMore);
        } else {
            // With no detail, the saved progress chapter is used, with 0 or less becoming 1, and
            // its detail is requested; the widget is then built in the first showChapterDetail.
            if (chapterDetail == null) {
                currentChapter = getReadChapter();
                if (currentChapter <= 0)
                    currentChapter = 1;
                mPresenter.getChapterDetailByOrder(bookId, currentChapter, CommonDataUtils.getUserId(mContext));
            } else {
                // The passed detail is stored under its order, so readCurrentChapter can check
                // canRead at once.
                chapterDetailsByOrder.put(currentChapter, chapterDetail);
                initPagerWidget();
                readCurrentChapter();
            }
        }
    }

    /**
     * Index 0 of the saved progress array is the chapter order; configViews treats a value of 0 or
     * less as no progress.
     */
    public int getReadChapter() {
        int[] pos = SettingManager.getInstance().getReadProgress(bookId);
        return pos[0];
    }

    /**
     * Restores the settings panel from saved preferences. The radio buttons are checked before
     * their listeners are attached, so restoring the saved flip style does not rebuild the widget,
     * which does not exist yet at this point.
     */
    private void initAASet() {
        curTheme = SettingManager.getInstance().getReadTheme();
        ThemeManager.setReaderTheme(curTheme, mRlBookReadRoot);

        //字体大小
        int fontSizePx = SettingManager.getInstance().getReadFontSize();
        tvFontsizeText.setText(String.valueOf(fontSizePx));

        // 亮度
        seekbarLightness.setMax(100);
        seekbarLightness.setOnSeekBarChangeListener(new SeekBarChangeListener());
        // The listener ignores changes that are not fromUser, so this restore does not write the
        // brightness back.
        seekbarLightness.setProgress(SettingManager.getInstance().getReadBrightness());

        // 主题
        gvAdapter = new ReadThemeAdapter(this, themes = ThemeManager.getReaderThemeData(curTheme),curTheme);
        gvTheme.setAdapter(gvAdapter);
        gvTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < themes.size()) {
                    // A theme pick passes isNight false, so choosing a theme also leaves night
                    // mode.
                    changedMode(false, position);
                }
            }
        });

        tv_fan_jian.setText(SettingManager.getInstance().getIsFan()?"繁":"简");

        ((RadioButton)rg_fanye.getChildAt(SharedPreferencesUtil.getInstance().getInt("flipStyle", 2))).setChecked(true);
        rg_fanye.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
                int which=0;
                switch (checkedId){
                    case R.id.rb_fangzhen:
                        which=0;
                        break;
                    case R.id.rb_shangxia:
                        which=1;
                        break;
                    case R.id.rb_zuoyou:
                        which=2;
                        break;
                    default:
                        break;
                }
                // A new flip style builds a new widget object in place of the old one, so the
                // current chapter is reloaded and the theme reapplied right after.
                SharedPreferencesUtil.getInstance().putInt("flipStyle", which);
                initPagerWidget();
                jumpToChapter(currentChapter);
                curTheme = SettingManager.getInstance().getReadTheme();
                mPageWidget.init(curTheme);
                ThemeManager.setReaderTheme(curTheme, mRlBookReadRoot);
            }
        });

        ((RadioButton)rg_paiban.getChildAt(0)).setChecked(true);
        rg_paiban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
                // Picking a spacing unchecks the no-spacing toggle; the three buttons map to
                // progress 0, 50 and 100.
                ctv_no_paiban.setChecked(false);
                switch (checkedId){
                    case R.id.rb_paiban_1:
                        mPageWidget.setLineSpaceProgress(0);
                        break;
                    case R.id.rb_paiban_2:
                        mPageWidget.setLineSpaceProgress(50);
                        break;
                    case R.id.rb_paiban_3:
                        mPageWidget.setLineSpaceProgress(100);
                        break;
                    default:
                        break;
                }
            }
        });

        ctv_no_paiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle lies outside the radio group, so it and the buttons are kept mutually
                // exclusive by hand; it applies progress 0, the same as the first button.
                ctv_no_paiban.setChecked(true);
                for(int i=0;i<rg_paiban.getChildCount();i++){
                    ((RadioButton)rg_paiban.getChildAt(i)).setChecked(false);
                }
                mPageWidget.setLineSpaceProgress(0);
            }
        });
    }

    /**
     * Builds a fresh page widget by flipStyle and makes it the only child of flReadWidget. It
     * reads bookId, chapterDetail and recommendBooks.chaptersCount, so those must be set first.
     * Content is drawn later, when showChapterRead calls init or jumpToChapter on the widget.
     */
    private void initPagerWidget() {
        // Handles the selection popup's actions on the current selection; after any action the
        // popup is dismissed and the selection cleared.
        View.OnClickListener clickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_note:
                        addNote(mPageWidget.getOperateWindow().getSelectionInfo(),mPageWidget.getOperateWindow().getColorString());
                        break;
                    case R.id.tv_copy:
                        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The selected text serves as both the clip label and its content.
                        ClipData clipData =ClipData.newPlainText(mPageWidget.getOperateWindow().getSelectionInfo().mSelectionContent,mPageWidget.getOperateWindow().getSelectionInfo().mSelectionContent);
                        clip.setPrimaryClip(clipData);
                        break;
                    case R.id.ib_delete_note:
                        deleteNote(mPageWidget.getOperateWindow().getSelectionInfo());
                        break;
                    case R.id.tv_share:
                        share(1, mPageWidget.getOperateWindow().getSelectionInfo().mSelectionContent);
                        break;
                    default:
                        break; }
                mPageWidget.getOperateWindow().dismissAndClearSelection();
            }
        };
        // Any style value other than 0, 1 or 2 leaves mPageWidget as it was.
        int type = SharedPreferencesUtil.getInstance().getInt("flipStyle", 2);
        switch (type) {
            case 0:
                mPageWidget = new LuePageWidget(this, bookId, chapterDetail, new ReadListener(),clickListener);
                break;
            case 1:
                mPageWidget = new LueShangxiaWidget(this, bookId, chapterDetail, new ReadListener(),clickListener);
                break;
            case 2:
                mPageWidget = new LueOverlappedWidget(this, bookId, chapterDetail, new ReadListener(),clickListener);
                break;
            default:
                break;
        }
        // Night text colors are applied only when the saved isNight flag is set.
        if (SharedPreferencesUtil.getInstance().getBoolean("isNight", false))
            mPageWidget.setTextColor(ContextCompat.getColor(this, R.color.chapter_content_night), ContextCompat.getColor(this, R.color.chapter_title_night));
        mPageWidget.setSelectedColor(getResources().getColor(R.color.bg_text_selected));
        mPageWidget.setCursorHandleSizeInDp(25);
        mPageWidget.setCursorHandleColor(getResources().getColor(R.color.main_pink));

        // BatteryManager's capacity property needs API 21; older devices show 50 until the first
        // battery broadcast reaches Receiver.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
            int battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            mPageWidget.setBattery(battery);
        } else {
            mPageWidget.setBattery(50);
        }
        mPageWidget.setChapter(chapterDetail);
        mPageWidget.setChapterCount(recommendBooks.chaptersCount);
        // Handles page turns past the loaded chapter. Turning into a locked next chapter opens the
        // buy flow, and turning past either end jumps one chapter. isPre makes readCurrentChapter
        // land on the last page of the previous chapter.
        mPageWidget.setOnNextPageListener(new LueBaseReadView.OnNextPageListener() {
            @Override
            public void onNextCantRead() {
                showChapterBuy(currentChapter+1);
            }

            @Override
            public void requestNextPage() {
                jumpToChapter(currentChapter + 1);
            }

            @Override
            public void requestPrePage() {
                isPre = true;
                jumpToChapter(currentChapter - 1);
            }
        });
        // Clearing the container first means a rebuild replaces the old widget instead of stacking
        // a second one.
        flReadWidget.removeAllViews();
        flReadWidget.addView(mPageWidget);
    }

    @Bind(R.id.drawer)
    DrawerLayout drawer;
    @Bind(R.id.flReadWidget)
    FrameLayout flReadWidget;
    @Bind(R.id.rg_fanye)
    RadioGroup rg_fanye;
    @Bind(R.id.gvTheme)
    GridView gvTheme;
    @Bind(R.id.tv_fan_jian)
    TextView tv_fan_jian;
    @Bind(R.id.rg_paiban)
    RadioGroup rg_paiban;
    @Bind(R.id.ctv_no_paiban)
    CheckedTextView ctv_no_paiban;
    private ReadThemeAdapter gvAdapter;
    private List<ReadTheme> themes;
    @Bind(R.id.rg_read_drawer)
    RadioGroup rg_read_drawer;
    @Bind(R.id.vp_drawer)
    ViewPager vp_drawer;
    private BookIndexFragment bookIndexFragment;
    private BookMarkFragment bookMarkFragment;
    private BookNoteFragment bookNoteFragment;
    /**
     * Set while a jumpToChapter detail request is pending. jumpToChapter ignores calls until
     * showChapterDetail, showBookToc or netError clears it.
     */
    private boolean isLoadingIndex;
    /**
     * Set by a backward page turn and consumed by readCurrentChapter to open the previous chapter
     * at its last page.
     */
    private boolean isPre;

    /**
     * The drawer is locked closed, so it opens only through onClickToc and not by a swipe. The
     * three fragments share one argument bundle carrying bookId, and the offscreen limit of 3
     * keeps all of them alive so their adapters stay reachable from onClickToc.
     */
    private void initDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        List<Fragment> list = new ArrayList<>();
        bookIndexFragment = new BookIndexFragment();
        bookMarkFragment = new BookMarkFragment();
        bookNoteFragment = new BookNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookId",bookId);
        bookIndexFragment.setArguments(bundle);
        bookMarkFragment.setArguments(bundle);
        bookNoteFragment.setArguments(bundle);

        list.add(bookIndexFragment);
        list.add(bookMarkFragment);
        list.add(bookNoteFragment);
        vp_drawer.setAdapter(new DrawerViewPagerAdapter(getSupportFragmentManager(), list));
        vp_drawer.setOffscreenPageLimit(3);
        // Tabs and pages stay in step both ways: a tab check moves the pager, and a page change
        // checks the tab at the same index. Tab order must therefore match fragment order.
        rg_read_drawer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
                int index =0;
                switch (checkedId){
                    case R.id.rb_mulu:
                        index=0;
                        break;
                    case R.id.rb_mark:
                        index=1;
                        break;
                    case R.id.rb_note:
                        index=2;
                        break;
                    default:
                        break;
                }
                if(index<vp_drawer.getAdapter().getCount())
                vp_drawer.setCurrentItem(index);
            }
        });
        vp_drawer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton)rg_read_drawer.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private PopupWindowSelectChapter selectChapterPopup;
    @Bind(R.id.ll_select_chapter)
    LinearLayout ll_select_chapter;
    @Bind(R.id.sb_select_chapter)
    SeekBar sb_select_chapter;
    @Bind(R.id.tv_pre_chapter)
    TextView tv_pre_chapter;
    @Bind(R.id.tv_next_chapter)
    TextView tv_next_chapter;

    /**
     * Maps the 0 to 100 seek bar to a chapter order with rounding. In a 120-chapter book, progress
     * 37 gives 37/100*120+0.5 = 44.9, which truncates to chapter 44. A result of 0 is raised to 1,
     * and anything above the count is lowered to it.
     */
    private void initSelectChapter() {
        gone(ll_select_chapter);
        sb_select_chapter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (selectChapterPopup == null) {
                        selectChapterPopup = new PopupWindowSelectChapter(mContext);
                    }
                    int chapter = (int) (progress / 100f * recommendBooks.chaptersCount + 0.5f);
                    if (chapter == 0) {
                        chapter = 1;
                    }
                    if (chapter > recommendBooks.chaptersCount) {
                        chapter = recommendBooks.chaptersCount;
                    }
                    ChaptersEntity.ResultBeanX.ResultBean chapterx = chapterDetailsByOrder.get(chapter);
                    // The preview shows a name only for orders already in chapterDetailsByOrder;
                    // otherwise the title is empty.
                    selectChapterPopup.setContent(chapterx != null ? chapterx.getChaptername() : "", progress);
                    selectChapterPopup.show(ll_select_chapter);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release, a known readable chapter is opened directly in the widget, a known
            // locked one opens the buy flow, and an unknown one is requested with the loading
            // dialog shown.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(selectChapterPopup!=null)
                selectChapterPopup.dismiss();
                int chapter = (int) (seekBar.getProgress() / 100f * recommendBooks.chaptersCount + 0.5f);
                if (chapter == 0) {
                    chapter = 1;
                }
                if (chapter > recommendBooks.chaptersCount) {
                    chapter = recommendBooks.chaptersCount;
                }
                final ChaptersEntity.ResultBeanX.ResultBean chapterx = chapterDetailsByOrder.get(chapter);
                if(chapterx!=null){
                    if (chapterx.canRead()) {
                        currentChapter = chapter;
                        mPageWidget.jumpToChapter(chapter);
                    }  else {
                        showChapterBuy(chapter);
                    }
                }else{
                    startRead = false;
                    showDialog();
                    mPresenter.getChapterDetailByOrder(bookId, chapter, CommonDataUtils.getUserId(mContext));
                }
            }
        });
    }

    /**
     * Order of the chapter last sent to the buy flow; onBuySuccess() reads it to know which
     * chapter to open.
     */
    private int buyedChapter;
    /**
     * Looks up the detail in chapterDetailsByOrder, so the chapter's detail is expected to be
     * fetched already. When the auto flag is set in the setting preferences and the user is logged
     * in, the chapter is bought at once; otherwise the buy popup is shown.
     */
    private void showChapterBuy(int chapterOrder){
        buyedChapter = chapterOrder;
        ChaptersEntity.ResultBeanX.ResultBean chapterDetail = chapterDetailsByOrder.get(chapterOrder);
        boolean auto = (boolean) SPUtils.get(mContext, "auto", false, "setting");
        //如果登录了并且设置了免密支付
        if (auto && LoginUtil.isLogin(mContext)) {
            buyPresenter.buyChapter(chapterDetail.getChapterid(),CommonDataUtils.getUserId(mContext),true);
        }else{
            // one popup; its listener is set on each show, for the in-page or the drawer purchase
            if(buyChapterPopupWindow==null)
                buyChapterPopupWindow = new BuyChapterPopupWindow(mContext);
                buyChapterPopupWindow.setOnBuyListener(new BuyChapterPopupWindow.OnBuyListener() {
                    @Override
                    public void onBuySuccess(int chapter, ChaptersEntity.ResultBeanX.ResultBean chapterDetail) {
                        // On success, the detail is marked bought, stored as current and read
                        // again with the gate reset.
                        currentChapter = chapter;
                        chapterDetail.setIs_buy(1);
                        chapterDetailsByOrder.put(chapter,chapterDetail);
                        LueReadActivity.this.chapterDetail = chapterDetail;

                        startRead = false;
                        showDialog();
                        readCurrentChapter();
                        hideReadBar();
                        gone(mTvBookReadTocTitle);
                    }
                });
            buyChapterPopupWindow.setChapter(chapterDetail,chapterOrder);
            buyChapterPopupWindow.show(mRlBookReadRoot);
        }
    }
    /**
     * Chapter details keyed by 1-based chapter order. They are filled by showChapterDetail,
     * configViews and purchases, and a missing key sends jump paths to request the detail.
     */
    private Map<Integer,ChaptersEntity.ResultBeanX.ResultBean> chapterDetailsByOrder = new HashMap<>();

    /**
     * Only clears isLoadingIndex; the list itself is not used here.
     */
    @Override
    public void showBookToc(List<ChaptersEntity.ResultBeanX.ResultBean> data) {
        isLoadingIndex = false;
    }

    /**
     * True until the first showChapterDetail, which builds the widget when configViews could not.
     */
    private boolean isInit=true;
    @Override
    public void showChapterDetail(ChaptersEntity.ResultBeanX.ResultBean bookChapter) {
        chapterDetailsByOrder.put(bookChapter.getChapterorder(),bookChapter);
        isLoadingIndex = false;
        chapterDetail = bookChapter;
        if (mPageWidget != null) {
            mPageWidget.setChapter(chapterDetail);
        }
        currentChapter = chapterDetail.getChapterorder();
        if(isInit) {
            initPagerWidget();
            isInit=false;
        }
        readCurrentChapter();

    }

    /**
     * Takes a zero-based index, as returned by the search screen: index 0 opens chapter order 1,
     * and an index equal to the count is ignored. It also shows the header buttons again.
     */
    private void startChapter(int chapter){
        if(chapter>=0&&chapter<recommendBooks.chaptersCount){
            currentChapter = chapter+1;

            startRead = false;
            showDialog();
            // the chapter's own detail goes with it; one not known yet is asked for, and
            // showChapterDetail reads it
            if (chapterDetailsByOrder.get(currentChapter) == null) {
                mPresenter.getChapterDetailByOrder(bookId, currentChapter, CommonDataUtils.getUserId(mContext));
            } else {
                chapterDetail = chapterDetailsByOrder.get(currentChapter);
                readCurrentChapter();
            }
            hideReadBar();
            gone(mTvBookReadTocTitle);
            visible(tvBookReadExceptional, tvBookReadIntroduce, tvBookReadBookmarks, tvBookReadMore);
        }
    }

    /**
     * Orders below 1 are ignored. Known readable chapters are read at once, and known locked ones
     * open the buy flow. Unknown ones set isLoadingIndex and are requested, so repeated taps do
     * not send more requests.
     */
    private void jumpToChapter(int chapter){
        if (chapter > 0&&!isLoadingIndex) {
            if(chapterDetailsByOrder.get(chapter)!=null){
                chapterDetail = chapterDetailsByOrder.get(chapter);
                if(chapterDetail.canRead()){
                    currentChapter = chapter;
                    startRead = false;
                    showDialog();
                    readCurrentChapter();
                    hideReadBar();
                    gone(mTvBookReadTocTitle);
                }else {
                    showChapterBuy(chapter);
                }
            }else{
                isLoadingIndex=true;
                currentChapter = chapter;
                startRead = false;
                showDialog();
                mPresenter.getChapterDetailByOrder(bookId, currentChapter, CommonDataUtils.getUserId(mContext));
            }
        }
    }
    /**
     * Needs chapterDetail set for currentChapter. A cached chapter file is shown at once through
     * showChapterRead with null data, and isPre is consumed only on that path; an uncached one is
     * requested from the presenter.
     */
    public void readCurrentChapter() {
        if(chapterDetail.canRead()) {
            if (mPageWidget != null)
                mPageWidget.setChapter(chapterDetail);
            if (CacheManager.getInstance().getChapterFile(bookId, currentChapter) != null) {
                showChapterRead(null, currentChapter);
                if (isPre) {
                    mPageWidget.jumpToPreChapterLastPage();
                    isPre = false;
                }
            } else {
                mPresenter.getChapterRead(chapterDetail, currentChapter);
            }
        }else {
            // The loading dialog is dismissed because the buy flow takes the place of the load.
            dismissDialog();
            int locked = currentChapter;
            // until it is bought, the chapter shown stays the current one
            if (mPageWidget != null && mPageWidget.isPrepared) currentChapter = mPageWidget.getReadPos()[0];
            showChapterBuy(locked);
        }
    }


    /**
     * Any received text is cached first, even when startRead is already true, so prefetched
     * chapters land in the cache without moving the page. The first call after a reset uses init
     * on an unprepared widget, passing the chapter only when opened from an index, or
     * jumpToChapter on a prepared one.
     */
    @Override
    public synchronized void showChapterRead(ChapterRead.Chapter data, int chapter) {
        if (data != null)
            CacheManager.getInstance().saveChapterFile(bookId, chapter, data);
        if (!startRead) {
            startRead = true;
            currentChapter = chapter;
            if (!mPageWidget.isPrepared){
                if(isFromIndex){
                    mPageWidget.init(curTheme,currentChapter);
                }else{
                    mPageWidget.init(curTheme);
                }
            }else {
                mPageWidget.jumpToChapter(currentChapter);
            }
            hideDialog();
        }
    }

    /**
     * currentChapter is refreshed from the widget position first, so the toast appears only for
     * failures at or next to the page being read. While reading chapter 10, a failure for 11 shows
     * it, but a prefetch failure for 12 stays silent.
     */
    @Override
    public void netError(int chapter) {
        hideDialog();
        isLoadingIndex = false;
        if (mPageWidget != null && mPageWidget.isPrepared) currentChapter = mPageWidget.getReadPos()[0];
        if (Math.abs(chapter - currentChapter) <= 1) {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    @Override
    public void showError() {
        hideDialog();
    }

    @Override
    public void complete() {
        hideDialog();
    }

    /**
     * Hides every menu layer, including the download progress, and hides the status bar again.
     */
    private synchronized void hideReadBar() {
        gone(mTvDownloadProgress, mLlBookReadBottom, mLlBookReadTop, rlReadAaSet, rlReadMark);
        hideStatusBar();
    }

    private synchronized void showReadBar() {
        visible(mLlBookReadBottom, mLlBookReadTop);
    }

    /**
     * The top bar's visibility stands for the state of the whole menu.
     */
    private synchronized void toggleReadBar() {
        if (isVisible(mLlBookReadTop)) {
            hideReadBar();
        } else {
            showReadBar();
        }
    }

    @OnClick(R.id.ivBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ib_read_download)
    public void onClickSortToc() {
        // Asks the index fragment to toggleSortOrder when it exists.
        if (bookIndexFragment != null) {
            bookIndexFragment.toggleSortOrder();
        }
    }

    /**
     * bookId is parsed as an int here, so this path needs a numeric id; SD books hide this button
     * in configViews.
     */
    @OnClick(R.id.tvBookReadIntroduce)
    public void onClickBuy() {
        if (LoginUtil.isLogin(mContext)){
            if(recommendBooks.isBuyed){
                ToastUtils.showToast(getString(R.string.repeat_buy));
            }else{
                buyPresenter.getChapterOptions(Integer.parseInt(bookId),CommonDataUtils.getUserId(mContext));
            }
        }else {
            showLoginInfo();
        }
    }

    private BookNoteDialog bookNoteDialog;
    /**
     * The chapter name is looked up by the widget's current chapter when it lies within
     * 1..chaptersCount, and is left empty otherwise. pos goes to the dialog in the same [chapter,
     * start, end] layout that addBookMark reads.
     */
    private void addNote(SelectionInfo selectionInfo,String color) {
        if(bookNoteDialog==null){
            bookNoteDialog = new BookNoteDialog(mContext);
        }
        String chapterName = "";
        int[] pos = mPageWidget.getReadPos();
        if(pos[0]>=1&&pos[0]<=recommendBooks.chaptersCount){
            chapterName = chapterDetailsByOrder.get(pos[0]).getChaptername();
        }
        bookNoteDialog.setNoteDetail(selectionInfo,color,chapterName,pos,bookId);
        bookNoteDialog.show();
    }

    /**
     * Reuses the note dialog with an empty color to delete the note for the current selection and
     * position.
     */
    private void deleteNote(SelectionInfo selectionInfo) {
        if (bookNoteDialog == null) {
            bookNoteDialog = new BookNoteDialog(mContext);
        }
        String chapterName = "";
        int[] pos = mPageWidget.getReadPos();
        if (pos[0] >= 1 && pos[0] <= recommendBooks.chaptersCount) {
            chapterName = chapterDetailsByOrder.get(pos[0]).getChaptername();
        }
        bookNoteDialog.setNoteDetail(selectionInfo,"",chapterName,pos, bookId);
        bookNoteDialog.deleteNote();
    }

    @OnClick(R.id.tvBookReadMode)
    public void onClickChangeMode() {
        gone(rlReadAaSet, rlReadMark);
        boolean isNight = SharedPreferencesUtil.getInstance().getBoolean("isNight", false);
        changedMode(!isNight, -1);
    }

    /**
     * Saves the night flag and the app-wide night mode, then repaints the widget and menus. A
     * position of 0 or more picks that theme, while -1 rereads the saved one. In night mode the
     * widget gets theme index 6 instead, yet ThemeManager still receives curTheme. The mode label
     * names the mode that a next tap would switch to.
     */
    private void changedMode(boolean isNight, int position) {
        SharedPreferencesUtil.getInstance().putBoolean("isNight", isNight);
        AppCompatDelegate.setDefaultNightMode(isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        if (position >= 0)
            curTheme = position;
        else curTheme = SettingManager.getInstance().getReadTheme();
        gvAdapter.select(curTheme);
        mPageWidget.setTheme(isNight ? 6 : curTheme);
        mPageWidget.setTextColor(ContextCompat.getColor(mContext, isNight ? R.color.chapter_content_night : R.color.chapter_content_day),
                ContextCompat.getColor(mContext, isNight ? R.color.chapter_title_night : R.color.chapter_title_day));
        mTvBookReadMode.setText(getString(isNight ? R.string.book_read_mode_day_manual_setting : R.string.book_read_mode_night_manual_setting));
        Drawable drawable = ContextCompat.getDrawable(this, isNight ? R.mipmap.menu_during : R.mipmap.menu_night);
        mLlBookReadBottom.setBackgroundColor(ContextCompat.getColor(mContext, isNight?R.color.book_read_night:R.color.white));
        mLlBookReadTop.setBackgroundColor(ContextCompat.getColor(mContext, isNight?R.color.book_read_night:R.color.white));
        mTvBookReadToc.setCompoundDrawablesWithIntrinsicBounds(0, isNight ? R.mipmap.menu_night_menu : R.mipmap.menu, 0, 0);
        tvBookReadProgress.setCompoundDrawablesWithIntrinsicBounds(0, isNight ? R.mipmap.menu_progress_night : R.mipmap.menu_progress, 0, 0);
        mTvBookReadSettings.setCompoundDrawablesWithIntrinsicBounds(0, isNight ? R.mipmap.menu_set_night : R.mipmap.menu_set, 0, 0);

        mTvBookReadMode.setTextColor(ContextCompat.getColor(mContext, isNight?R.color.book_read_text_color_night:R.color.book_read_bottom_text));
        mTvBookReadToc.setTextColor(ContextCompat.getColor(mContext, isNight?R.color.book_read_text_color_night:R.color.book_read_bottom_text));
        tvBookReadProgress.setTextColor(ContextCompat.getColor(mContext, isNight?R.color.book_read_text_color_night:R.color.book_read_bottom_text));
        mTvBookReadSettings.setTextColor(ContextCompat.getColor(mContext, isNight?R.color.book_read_text_color_night:R.color.book_read_bottom_text));
        tvBookReadExceptional.setImageResource(isNight ? R.mipmap.menu_exceptional_night : R.mipmap.menu_exceptional);
        tvBookReadIntroduce.setImageResource(isNight ? R.mipmap.ic_buy_night : R.mipmap.ic_buy);
        tvBookReadBookmarks.setImageResource(isNight ? R.mipmap.menu_bookmarks_night : R.mipmap.menu_bookmarks);
        tvBookReadMore.setImageResource(isNight ? R.mipmap.menu_more_night : R.mipmap.menu_more);
        mIvBack.setImageResource(isNight ? R.mipmap.arrow_back_gray : R.mipmap.back_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvBookReadMode.setCompoundDrawables(null, drawable, null, null);
        ThemeManager.setReaderTheme(curTheme, mRlBookReadRoot);
    }

    @OnClick(R.id.tvBookReadSettings)
    public void setting() {
        // The font and theme panel toggles only while the bottom bar is shown, and opening it
        // hides the bookmark panel so only one panel is visible.
        if (isVisible(mLlBookReadBottom)) {
            if (isVisible(rlReadAaSet)) {
                gone(rlReadAaSet);
            } else {
                visible(rlReadAaSet);
                gone(rlReadMark);
            }
        }
    }

    /**
     * Item listeners are set again on each open, then the drawer opens. A readable chapter jumps
     * directly. A locked one shows the buy popup, whose success marks the item bought in the
     * adapter and in chapterDetailsByOrder before jumping.
     */
    @OnClick(R.id.tvBookReadToc)
    public void onClickToc() {
        gone(rlReadAaSet, rlReadMark);
        if(bookIndexFragment!=null) {
            final BookIndexAdapter adapter = ((BookIndexAdapter) bookIndexFragment.getAdapter());
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    drawer.closeDrawers();
                    final ChaptersEntity.ResultBeanX.ResultBean item = adapter.getItem(position);
                    int chapter = item.getChapterorder();
                    List<ChaptersEntity.ResultBeanX.ResultBean> list =adapter.getAllData();
                    if(!bookIndexFragment.isAsc()){
                        Collections.reverse(list);
                    }
                    if (!item.canRead()){
                        // one popup; its listener is set on each show, for the in-page or the drawer purchase
                        if(buyChapterPopupWindow==null)
                            buyChapterPopupWindow = new BuyChapterPopupWindow(mContext);
                            buyChapterPopupWindow.setOnBuyListener(new BuyChapterPopupWindow.OnBuyListener() {
                                @Override
                                public void onBuySuccess(int chapter, ChaptersEntity.ResultBeanX.ResultBean chapterDetail) {
                                    item.setIs_buy(1);
                                    adapter.getAllData().set(position,item);
                                    chapterDetailsByOrder.put(chapter, item);
                                    jumpToChapter(chapter);
                                }
                            });
                        buyChapterPopupWindow.setChapter(item, chapter);
                        buyChapterPopupWindow.show(mRlBookReadRoot);
                    }else{
                        jumpToChapter(chapter);
                    }
                }
            });
        }
        final BookMarkAdapter markAdapter = ((BookMarkAdapter) bookMarkFragment.getAdapter());
        markAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                drawer.closeDrawers();
                BookMark mark =markAdapter.getItem(position);
                if(mark!=null){
                    // A bookmark moves the widget to [chapter, startPos, endPos] as saved by
                    // addBookMark.
                    mPageWidget.setPosition(new int[]{mark.chapter, mark.startPos, mark.endPos});
                    hideReadBar();
                }else {
                    ToastUtils.showSingleToast("书签无效");
                }
            }
        });
        drawer.openDrawer(Gravity.START);
    }

    @OnClick({R.id.ivBrightnessMinus,R.id.ivBrightnessPlus,R.id.tv_fan_jian,R.id.tvFontsizeMinus, R.id.tvFontsizePlus,R.id.tv_paiban})
    public void onSetting(View view) {
        switch (view.getId()) {
            case R.id.ivBrightnessMinus:
                brightnessMinus();
                break;
            case R.id.ivBrightnessPlus:
                brightnessPlus();
                break;
            case R.id.tv_fan_jian:
                // The label shows the current script. Tapping while it reads 简 turns the widget's
                // 繁 setting on, and the label flips to match.
                mPageWidget.setFan(tv_fan_jian.getText().toString().equals("简"));
                tv_fan_jian.setText(tv_fan_jian.getText().toString().equals("简")?"繁":"简");
                break;
            case R.id.tvFontsizeMinus:
                fontsizeMinus();
                break;
            case R.id.tvFontsizePlus:
                fontsizePlus();
                break;

            case R.id.tv_paiban:
                hideReadBar();
                // The layout popup is built once; its seek bars 0 to 3 drive line spacing,
                // setDuanSpaceProgress, the vertical margin and the horizontal margin.
                if(paiBanPopupWindow==null){
                    paiBanPopupWindow = new PaiBanPopupWindow(this, new PaiBanPopupWindow.OnPaiBanChangeListener() {
                        @Override
                        public void onSeekBarChanged(int seekBar, int progress) {
                            switch (seekBar){
                                case 0:
                                    mPageWidget.setLineSpaceProgress(progress);
                                    break;
                                case 1:
                                    mPageWidget.setDuanSpaceProgress(progress);
                                    break;
                                case 2:
                                    mPageWidget.setMarginVertical(progress);
                                    break;
                                case 3:
                                    mPageWidget.setMarginHorizontal(progress);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                paiBanPopupWindow.show(mIvBack);
                break;
            default:
                break;
        }
    }

    /**
     * Steps brightness down by 2 while auto brightness is off, updating the seek bar, the window
     * and the saved value together. 50 becomes 48, and values of 2 or less stay as they are.
     */
    public void brightnessMinus() {
        int curBrightness = SettingManager.getInstance().getReadBrightness();
        if (curBrightness > 2&&!SettingManager.getInstance().isAutoBrightness()) {
            seekbarLightness.setProgress(curBrightness-2);
            ScreenUtils.setScreenBrightness(curBrightness-2, LueReadActivity.this);
            SettingManager.getInstance().saveReadBrightness(curBrightness-2);
        }
    }

    public void brightnessPlus() {
        int curBrightness = SettingManager.getInstance().getReadBrightness();
        // At 98 a step gives 100, the seek bar maximum; values of 99 and above stay as they are.
        if (curBrightness<99&&!SettingManager.getInstance().isAutoBrightness()) {
            seekbarLightness.setProgress(curBrightness+2);
            ScreenUtils.setScreenBrightness(curBrightness+2, LueReadActivity.this);
            SettingManager.getInstance().saveReadBrightness(curBrightness+2);
        }
    }

    public void fontsizeMinus() {
        //字体大小
        int fontSizePx = SettingManager.getInstance().getReadFontSize();
        calcFontSize(fontSizePx-1);
        // The label is reread from SettingManager after calcFontSize, so it shows the stored size
        // rather than the requested one, for example when 19 is rejected.
        tvFontsizeText.setText(String.valueOf(SettingManager.getInstance().getReadFontSize()));
    }

    public void fontsizePlus() {
        //字体大小
        int fontSizePx = SettingManager.getInstance().getReadFontSize();
        calcFontSize(fontSizePx+1);
        tvFontsizeText.setText(String.valueOf(SettingManager.getInstance().getReadFontSize()));
    }

    /**
     * Builds a mark from the widget's [chapter, start, end] position, the time, the chapter title
     * when the order is in range, and the widget's headline. A true result from
     * SettingManager.addBookMark shows the added toast, and false shows the removed toast.
     */
    public void addBookMark() {
        int[] pos = mPageWidget.getReadPos();
        BookMark mark = new BookMark();
        mark.chapter = pos[0];
        mark.startPos = pos[1];
        mark.endPos = pos[2];
        mark.time = TimeUtils.stampToDate(System.currentTimeMillis(), "yyy-MM-dd HH:mm");
        if (mark.chapter >= 1 && mark.chapter <= recommendBooks.chaptersCount) {
            mark.title = chapterDetailsByOrder.get(mark.chapter).getChaptername();
        }
        mark.desc = mPageWidget.getHeadLine();
        if (SettingManager.getInstance().addBookMark(bookId, mark)) {
            ToastUtils.showSingleToast("添加书签成功");
        } else {
            ToastUtils.showSingleToast("删除书签成功");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDownProgress(DownloadProgress progress) {
        // Download progress for this book is shown only while the bottom bar is up; otherwise the
        // label is hidden.
        if (bookId.equals(progress.bookId)){
            if(isVisible(mLlBookReadBottom)){
                visible(mTvDownloadProgress);
                mTvDownloadProgress.setText(progress.message);
            }else {
                gone(mTvDownloadProgress);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadMessage(final DownloadMessage msg) {
        if (isVisible(mLlBookReadBottom) && bookId.equals(msg.bookId)) {
            visible(mTvDownloadProgress);
            mTvDownloadProgress.setText(msg.message);
            // A completion message disappears 2500 ms after being shown.
            if (msg.isComplete) {
                mTvDownloadProgress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gone(mTvDownloadProgress);
                    }
                }, 2500);
            }
        }
    }


    /**
     * Declining finishes the reader, and a logged-out join finishes with a toast. A logged-in join
     * timestamps the book and hands it to bookShelfPresenter, while addToShelfSuccess sets
     * RESULT_OK and finishes.
     */
    private void showJoinBookShelfDialog(final Recommend.RecommendBooks bean) {
        new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle)
                .setTitle(getString(R.string.book_read_add_book))
                .setMessage(getString(R.string.book_read_would_you_like_to_add_this_to_the_book_shelf))
                .setPositiveButton(getString(R.string.book_read_join_the_book_shelf), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (LoginUtil.isLogin(LueReadActivity.this)){
                            bean.recentReadingTime = FormatUtils.getCurrentTimeString("yyyy-MM-dd HH:mm:ss.SSS");
                            bookShelfPresenter.addBookToShelf(bean);
                        }else {
                            T.showShort(LueReadActivity.this,"请先登录");
                            finish();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.book_read_not), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE comes back from the system write-settings screen on Android M and later;
        // once writing is allowed, the saved auto-brightness choice is applied.
        if (requestCode == REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                isAutoLightness = ScreenUtils.isAutoBrightness(this);
                if (SettingManager.getInstance().isAutoBrightness())
                    startAutoLightness();
                else stopAutoLightness();
            }
        }

        // Search results carry a zero-based chapter index, which startChapter converts to an
        // order.
        if(requestCode==BookReadSearchActivity.SEARCH_REQUEST){
            if(data!=null&&data.hasExtra(BookReadSearchActivity.CHAPTER)) {
                int chapter = data.getIntExtra(BookReadSearchActivity.CHAPTER, -1);
                if(chapter>=0){
                    startChapter(chapter);
                }
            }
        }
    }

    private void startAutoLightness() {
        SettingManager.getInstance().saveAutoBrightness(true);
        ScreenUtils.startAutoBrightness(this);
        // The seek bar is disabled while the system controls brightness.
        seekbarLightness.setEnabled(false);
    }

    private void stopAutoLightness() {
        SettingManager.getInstance().saveAutoBrightness(false);
        ScreenUtils.stopAutoBrightness(this);
        // Leaving auto mode applies the saved manual brightness to both the seek bar and the
        // window.
        final int value = SettingManager.getInstance().getReadBrightness();
        seekbarLightness.setProgress(value);
        ScreenUtils.setScreenBrightness(value, this);
        seekbarLightness.setEnabled(true);
    }

    /**
     * Handles only the brightness bar; user drags are applied and saved unless auto brightness is
     * on.
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekbarLightness:
                    if (fromUser && !SettingManager.getInstance().isAutoBrightness()) {
                        ScreenUtils.setScreenBrightness(progress, LueReadActivity.this);
                        SettingManager.getInstance().saveReadBrightness(progress);
                    }
                    break;
            }

        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }


    /**
     * Accepts sizes from 20 to 80 inclusive and ignores the rest, such as the 81 that fontsizePlus
     * asks for at 80.
     */
    private void calcFontSize(int progress) {
        if (progress >= 20 && progress <= 80) {
            mPageWidget.setFontSize(progress);
        }
    }

    /**
     * Volume keys are consumed when volume flipping is enabled, so they do not reach the default
     * handling. Back closes the topmost layer first, in this order: text selection, settings
     * panel, menu bars, drawer, chapter selector. Only after that does it leave, offering the
     * shelf dialog to a logged-in user whose book is not collected.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (SettingManager.getInstance().isVolumeFlipEnable()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (SettingManager.getInstance().isVolumeFlipEnable()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (mPageWidget != null && mPageWidget.isSelectedShow()) {
                    mPageWidget.resetSelectionInfo();
                    mPageWidget.hideSelectView();
                } else if (isVisible(rlReadAaSet)) {
                    gone(rlReadAaSet);
                } else if (isVisible(mLlBookReadBottom)) {
                    hideReadBar();
                } else if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawers();
                } else if (isVisible(ll_select_chapter)) {
                    gone(ll_select_chapter);
                } else {
                    if (LoginUtil.isLogin(this) && !recommendBooks.isCollected) {
                        showJoinBookShelfDialog(recommendBooks);
                    } else {
                        this.finish();
                    }
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                toggleReadBar();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收电池信息和时间更新的广播
     */
    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the widget exists are dropped, and the battery level
            // defaults to 50 when the level extra is absent.
            if (mPageWidget != null) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 50);
                    mPageWidget.setBattery(level);
                } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    mPageWidget.setTime(sdf.format(new Date()));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Night mode is reset to day on leaving, so it does not carry into the next session or
        // other screens.
        SharedPreferencesUtil.getInstance().putBoolean("isNight", false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EventManager.refreshCollectionIcon();
        EventManager.refreshCollectionList();
        EventBus.getDefault().unregister(this);
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            LogUtils.e("Receiver not registered");
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        if (bookShelfPresenter != null) {
            bookShelfPresenter.detachView();
        }
        buyPresenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers after the base onCreate.
        ButterKnife.bind(this);
    }

    private class ReadListener implements OnReadStateChangeListener {
        @Override
        public void onChapterChanged(int chapter) {
            LogUtils.i("onChapterChanged:" + chapter);
            currentChapter = chapter;
            for(int i=chapter-1;i<=chapter+3;i++){
                if (i > 0&&i<=recommendBooks.chaptersCount) {
                    if (i!=chapter&&CacheManager.getInstance().getChapterFile(bookId, i) == null)
                        mPresenter.getChapterRead(chapterDetailsByOrder.get(i), i);
                }
            }
        }

        @Override
        public void onPageChanged(int chapter, int page) {
            LogUtils.i("onPageChanged:" + chapter + "-" + page);
        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            LogUtils.i("onLoadChapterFailure:" + chapter);
            // Resets the gate so the retried chapter reaches the widget, then fetches what is
            // missing: the detail when it is unknown, otherwise the text.
            startRead = false;
            if (CacheManager.getInstance().getChapterFile(bookId, chapter) == null) {
                chapterDetail=chapterDetailsByOrder.get(chapter);
                if(chapterDetail==null){
                    mPresenter.getChapterDetailByOrder(bookId, chapter, CommonDataUtils.getUserId(mContext));
                }else{
                    mPresenter.getChapterRead(chapterDetail, chapter);
                }
            }
        }

        @Override
        public void onCenterClick() {
            LogUtils.i("onCenterClick");
            // Toggles the menu and also closes the chapter selector.
            toggleReadBar();
            if (isVisible(ll_select_chapter)) {
                gone(ll_select_chapter);
            }
        }

        @Override
        public void onFlip() {
            hideReadBar();
        }
    }

    @Bind(R.id.tv_book_name)
    TextView tv_book_name;
    @OnClick({R.id.tvBookReadExceptional, R.id.tvBookReadBookmarks, R.id.tvBookReadMore,R.id.tvBookReadProgress,R.id.tv_pre_chapter,R.id.tv_next_chapter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBookReadExceptional:
                if (LoginUtil.isLogin(mContext)) {
                    RewardActivity.startActivity(this, recommendBooks._id, recommendBooks.title,1);
                } else {
                    showLoginInfo();
                }
                break;
            case R.id.tvBookReadBookmarks:
                addBookMark();
                break;
            case R.id.tvBookReadMore:
                showMenu();
                break;
            case R.id.tvBookReadProgress:
                hideReadBar();
                ll_select_chapter.setVisibility(View.VISIBLE);
                // Opens the chapter selector at currentChapter/chaptersCount*100, so chapter 30 of
                // 120 gives 25.
                sb_select_chapter.setProgress((int)((double)currentChapter/recommendBooks.chaptersCount*100));
                break;
            case R.id.tv_pre_chapter:
                // Syncs the bar after the jump with rounding: 31 of 120 gives 31*100/120+0.5 =
                // 26.3, which truncates to 26. A jump that opens the buy flow leaves
                // currentChapter unchanged.
                jumpToChapter(currentChapter - 1);
                sb_select_chapter.setProgress((int) (currentChapter * 100/ ((float)recommendBooks.chaptersCount )+ 0.5f));
                break;
            case R.id.tv_next_chapter:
                jumpToChapter(currentChapter + 1);
                sb_select_chapter.setProgress((int) (currentChapter * 100/ ((float)recommendBooks.chaptersCount) + 0.5f));
                break;
        }
    }


    private void showMenu() {
        // Built once, and each action dismisses the menu first. Search opens for a result handled
        // in onActivityResult, and book detail parses bookId as an int.
        if(menu==null){
            menu = new BookReadMenuPopupWindow(mContext, new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    menu.dismiss();
                    switch (v.getId()) {

                        case R.id.tv_add_mark:
                            addBookMark();
                            break;
                        case R.id.tv_book_search:
                            Intent intent = new Intent(mContext, BookReadSearchActivity.class);
                            intent.putExtra(BookReadSearchActivity.BOOK_ID,bookId);
                            startActivityForResult(intent,BookReadSearchActivity.SEARCH_REQUEST);
                            break;
                        case R.id.tv_book_detail:
                            LueBookDetailActivity.startActivity(mContext,Integer.parseInt(bookId));
                            break;
                        case R.id.tv_book_share:
                            share(0,"");
                            break;
                    }
                }
            });
        }
        menu.show(tvBookReadMore);
    }

    private SharePopupWindow sharePopupWindow;
    /**
     * Type 0 shares the book with its description and type 1 shares the selected text. Both use
     * shareImage, or the cover when shareImage is empty.
     */
    private void share(int type,String content) {
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(this);
        }
        if(type==0) {
            sharePopupWindow.setShareContent(recommendBooks.title, recommendBooks.desc, NullUtil.isStringEmpty(recommendBooks.shareImage) ? recommendBooks.cover : recommendBooks.shareImage, recommendBooks.url);
        }else if(type==1){
            sharePopupWindow.setShareContent(recommendBooks.title, content, NullUtil.isStringEmpty(recommendBooks.shareImage) ? recommendBooks.cover : recommendBooks.shareImage, recommendBooks.url);
        }
        sharePopupWindow.setType(type);
        sharePopupWindow.showAtLocation(tvBookReadMore, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showRecommendList(List<Recommend.RecommendBooks> recommendations) {

    }

    @Override
    public void addToShelfSuccess(Recommend.RecommendBooks recommendBooks) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Every message is toasted; status 5 also shows the DashangBuzuDialog, whose confirm opens
     * TopUpActivity.
     */
    @Override
    public void showMsg(int status,String msg) {
        T.showShort(mContext,msg);
        if(status==5) {
            if(buzuDialog==null){
                buzuDialog = new DashangBuzuDialog( mContext, new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        TopUpActivity.startActivityForDismiss(mContext);
                    }
                });
            }
            buzuDialog.show();
        }
    }

    @Override
    public void showChapterDetail(final ChapterOptionEntity.ResultBean chapterData) {
            buyPopupWindow = new PayPopupWindow(this, mContext, new PayPopupWindow.OnConfirmListener() {
                @Override
                public void onConfirm(final int chapterNum, int price) {
                        dashangDialog = new DashangDialog(mContext, new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                buyPresenter.buyChapters(Integer.parseInt(bookId), CommonDataUtils.getUserId(mContext),chapterNum,chapterData.getFreecount());
                            }
                        });
                    dashangDialog.setExtraContent("确认支付",price);
                    dashangDialog.show();
                }
            });
        buyPopupWindow.setData(chapterData);
        buyPopupWindow.showAtLocation(mRlBookReadRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onBuySuccess() {
        currentChapter = buyedChapter;
        chapterDetail = chapterDetailsByOrder.get(currentChapter);
        chapterDetail.setIs_buy(1);
        startRead = false;
        showDialog();
        readCurrentChapter();
        hideReadBar();
        gone(mTvBookReadTocTitle);
    }

    @Override
    public void onBuySuccess(int freeNum,int buyNum) {
        for(int i=freeNum+1;i<=freeNum+buyNum&&i<=recommendBooks.chaptersCount;i++){
            if(chapterDetailsByOrder.get(i)!=null)
                chapterDetailsByOrder.get(i).setIs_buy(1);
        }
    }
}
