/*
 * Binds the reading screen's views to fields of a LueReadActivity and wires click listeners that
 * call back into that activity. bind looks up each view by its resource id through the supplied
 * Finder, checks its type, stores it in the matching field, and for clickable controls attaches a
 * debouncing listener that forwards to one of the activity's handler methods. unbind later clears
 * the same forty fields. bind must run after the activity's layout is in place, because every
 * lookup is required and a missing id stops binding at that point.
 */
package com.lanvitra.readerEx.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvitra.readerEx.R;

/**
 * The type bound T lets one binder serve LueReadActivity and any subclass, since only fields and
 * methods declared on LueReadActivity are touched.
 */
public class LueReadActivity$$ViewBinder<T extends LueReadActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom through the layout ids; the Finder decides how source is searched, so the
     * same code works for whatever kind of source ButterKnife passes in. If any required view is
     * missing or has the wrong type, an exception is thrown and every field after that point stays
     * unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup so that the listener for each control is attached
        // to the view just found, before the next lookup overwrites it.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the
        // description string names the field and the handler method so that the error message
        // points at the member that needed the view.
        view = (View) finder.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onClickBack'");
        // castView checks the found view against the field's declared type and reports a mismatch
        // with this field's name, rather than failing later with a bare ClassCastException.
        target.mIvBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'mIvBack'");
        // The listener captures target, so each click reaches the same activity instance that was
        // bound. DebouncingOnClickListener drops a further click that arrives while one is still
        // being handled, which keeps a double tap from running the back handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // Same pattern as the back button: lookup, typed assignment, then a listener that runs the
        // no-argument onClickBuy handler.
        view = (View) finder.findRequiredView(source, R.id.tvBookReadIntroduce, "field 'tvBookReadIntroduce' and method 'onClickBuy'");
        target.tvBookReadIntroduce = (ImageView) finder.castView(view, R.id.tvBookReadIntroduce, "field 'tvBookReadIntroduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuy();
            }
        });
        // Views from here with no listener are only stored for the activity to show, hide or fill
        // later; their description names only the field.
        view = (View) finder.findRequiredView(source, R.id.flReadWidget, "field 'flReadWidget'");
        target.flReadWidget = (FrameLayout) finder.castView(view, R.id.flReadWidget, "field 'flReadWidget'");
        view = (View) finder.findRequiredView(source, R.id.llBookReadTop, "field 'mLlBookReadTop'");
        target.mLlBookReadTop = (LinearLayout) finder.castView(view, R.id.llBookReadTop, "field 'mLlBookReadTop'");
        view = (View) finder.findRequiredView(source, R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'");
        target.mTvBookReadTocTitle = (TextView) finder.castView(view, R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'");
        // The mode, settings and table-of-contents controls below each get their own no-argument
        // handler, so the activity does not need to inspect which view was clicked.
        view = (View) finder.findRequiredView(source, R.id.tvBookReadMode, "field 'mTvBookReadMode' and method 'onClickChangeMode'");
        target.mTvBookReadMode = (TextView) finder.castView(view, R.id.tvBookReadMode, "field 'mTvBookReadMode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeMode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBookReadSettings, "field 'mTvBookReadSettings' and method 'setting'");
        target.mTvBookReadSettings = (TextView) finder.castView(view, R.id.tvBookReadSettings, "field 'mTvBookReadSettings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBookReadToc, "field 'mTvBookReadToc' and method 'onClickToc'");
        target.mTvBookReadToc = (TextView) finder.castView(view, R.id.tvBookReadToc, "field 'mTvBookReadToc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToc();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llBookReadBottom, "field 'mLlBookReadBottom'");
        target.mLlBookReadBottom = (LinearLayout) finder.castView(view, R.id.llBookReadBottom, "field 'mLlBookReadBottom'");
        view = (View) finder.findRequiredView(source, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'");
        target.mRlBookReadRoot = (RelativeLayout) finder.castView(view, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'");
        view = (View) finder.findRequiredView(source, R.id.tvDownloadProgress, "field 'mTvDownloadProgress'");
        target.mTvDownloadProgress = (TextView) finder.castView(view, R.id.tvDownloadProgress, "field 'mTvDownloadProgress'");
        view = (View) finder.findRequiredView(source, R.id.tv_book_name, "field 'tv_book_name'");
        target.tv_book_name = (TextView) finder.castView(view, R.id.tv_book_name, "field 'tv_book_name'");
        // The view in ib_read_download is wired to onClickSortToc, as the description string
        // states, and that is the method a click reaches.
        view = (View) finder.findRequiredView(source, R.id.ib_read_download, "field 'ib_read_download' and method 'onClickSortToc'");
        target.ib_read_download = (ImageButton) finder.castView(view, R.id.ib_read_download, "field 'ib_read_download'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSortToc();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rg_read_drawer, "field 'rg_read_drawer'");
        target.rg_read_drawer = (RadioGroup) finder.castView(view, R.id.rg_read_drawer, "field 'rg_read_drawer'");
        view = (View) finder.findRequiredView(source, R.id.vp_drawer, "field 'vp_drawer'");
        target.vp_drawer = (ViewPager) finder.castView(view, R.id.vp_drawer, "field 'vp_drawer'");
        view = (View) finder.findRequiredView(source, R.id.rlReadAaSet, "field 'rlReadAaSet'");
        target.rlReadAaSet = (LinearLayout) finder.castView(view, R.id.rlReadAaSet, "field 'rlReadAaSet'");
        // From here the brightness and font size buttons, and later tv_paiban and tv_fan_jian, all
        // share onSetting. The clicked view p0 is passed through so the one handler can branch on
        // which of these six controls fired.
        view = (View) finder.findRequiredView(source, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus' and method 'onSetting'");
        target.ivBrightnessMinus = (ImageView) finder.castView(view, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
        // The lightness SeekBar is stored without a listener; any progress handling has to be set
        // up by the activity itself.
        view = (View) finder.findRequiredView(source, R.id.seekbarLightness, "field 'seekbarLightness'");
        target.seekbarLightness = (SeekBar) finder.castView(view, R.id.seekbarLightness, "field 'seekbarLightness'");
        view = (View) finder.findRequiredView(source, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus' and method 'onSetting'");
        target.ivBrightnessPlus = (ImageView) finder.castView(view, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus' and method 'onSetting'");
        target.tvFontsizeMinus = (TextView) finder.castView(view, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvFontsizePlus, "field 'tvFontsizePlus' and method 'onSetting'");
        target.tvFontsizePlus = (TextView) finder.castView(view, R.id.tvFontsizePlus, "field 'tvFontsizePlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.drawer, "field 'drawer'");
        target.drawer = (DrawerLayout) finder.castView(view, R.id.drawer, "field 'drawer'");
        view = (View) finder.findRequiredView(source, R.id.rlReadMark, "field 'rlReadMark'");
        target.rlReadMark = (LinearLayout) finder.castView(view, R.id.rlReadMark, "field 'rlReadMark'");
        // tvAddMark gets no click listener here, so any click handling for it must be attached
        // elsewhere.
        view = (View) finder.findRequiredView(source, R.id.tvAddMark, "field 'tvAddMark'");
        target.tvAddMark = (TextView) finder.castView(view, R.id.tvAddMark, "field 'tvAddMark'");
        view = (View) finder.findRequiredView(source, R.id.lvMark, "field 'lvMark'");
        target.lvMark = (ListView) finder.castView(view, R.id.lvMark, "field 'lvMark'");
        view = (View) finder.findRequiredView(source, R.id.gvTheme, "field 'gvTheme'");
        target.gvTheme = (GridView) finder.castView(view, R.id.gvTheme, "field 'gvTheme'");
        // The exceptional, bookmarks, more and progress controls, and later the previous and next
        // chapter buttons, all route to onViewClicked(p0). With six views on one handler, the
        // activity has to tell them apart by the passed view, for example by its id.
        view = (View) finder.findRequiredView(source, R.id.tvBookReadExceptional, "field 'tvBookReadExceptional' and method 'onViewClicked'");
        target.tvBookReadExceptional = (ImageView) finder.castView(view, R.id.tvBookReadExceptional, "field 'tvBookReadExceptional'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBookReadBookmarks, "field 'tvBookReadBookmarks' and method 'onViewClicked'");
        target.tvBookReadBookmarks = (ImageView) finder.castView(view, R.id.tvBookReadBookmarks, "field 'tvBookReadBookmarks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBookReadMore, "field 'tvBookReadMore' and method 'onViewClicked'");
        target.tvBookReadMore = (ImageView) finder.castView(view, R.id.tvBookReadMore, "field 'tvBookReadMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBookReadProgress, "field 'tvBookReadProgress' and method 'onViewClicked'");
        target.tvBookReadProgress = (TextView) finder.castView(view, R.id.tvBookReadProgress, "field 'tvBookReadProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvFontsizeText is stored without a listener, so the activity can update it when the font
        // size buttons change the size.
        view = (View) finder.findRequiredView(source, R.id.tvFontsizeText, "field 'tvFontsizeText'");
        target.tvFontsizeText = (TextView) finder.castView(view, R.id.tvFontsizeText, "field 'tvFontsizeText'");
        view = (View) finder.findRequiredView(source, R.id.tv_paiban, "field 'tv_paiban' and method 'onSetting'");
        target.tv_paiban = (TextView) finder.castView(view, R.id.tv_paiban, "field 'tv_paiban'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_select_chapter, "field 'll_select_chapter'");
        target.ll_select_chapter = (LinearLayout) finder.castView(view, R.id.ll_select_chapter, "field 'll_select_chapter'");
        // The previous and next chapter buttons share onViewClicked with the top-bar icons rather
        // than getting a dedicated handler.
        view = (View) finder.findRequiredView(source, R.id.tv_pre_chapter, "field 'tv_pre_chapter' and method 'onViewClicked'");
        target.tv_pre_chapter = (TextView) finder.castView(view, R.id.tv_pre_chapter, "field 'tv_pre_chapter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_next_chapter, "field 'tv_next_chapter' and method 'onViewClicked'");
        target.tv_next_chapter = (TextView) finder.castView(view, R.id.tv_next_chapter, "field 'tv_next_chapter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chapter SeekBar and the three choice widgets below are stored without listeners
        // here, so their change events must be registered by the activity.
        view = (View) finder.findRequiredView(source, R.id.sb_select_chapter, "field 'sb_select_chapter'");
        target.sb_select_chapter = (SeekBar) finder.castView(view, R.id.sb_select_chapter, "field 'sb_select_chapter'");
        view = (View) finder.findRequiredView(source, R.id.rg_paiban, "field 'rg_paiban'");
        target.rg_paiban = (RadioGroup) finder.castView(view, R.id.rg_paiban, "field 'rg_paiban'");
        view = (View) finder.findRequiredView(source, R.id.rg_fanye, "field 'rg_fanye'");
        target.rg_fanye = (RadioGroup) finder.castView(view, R.id.rg_fanye, "field 'rg_fanye'");
        view = (View) finder.findRequiredView(source, R.id.ctv_no_paiban, "field 'ctv_no_paiban'");
        target.ctv_no_paiban = (CheckedTextView) finder.castView(view, R.id.ctv_no_paiban, "field 'ctv_no_paiban'");
        // Last binding in the method; once this lookup succeeds, all forty fields on target are
        // assigned.
        view = (View) finder.findRequiredView(source, R.id.tv_fan_jian, "field 'tv_fan_jian' and method 'onSetting'");
        target.tv_fan_jian = (TextView) finder.castView(view, R.id.tv_fan_jian, "field 'tv_fan_jian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity no longer holds
     * the views through them. The click listeners set in bind stay on the views and still hold
     * target; only the fields are reset.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.tvBookReadIntroduce = null;
        target.flReadWidget = null;
        target.mLlBookReadTop = null;
        target.mTvBookReadTocTitle = null;
        target.mTvBookReadMode = null;
        target.mTvBookReadSettings = null;
        target.mTvBookReadToc = null;
        target.mLlBookReadBottom = null;
        target.mRlBookReadRoot = null;
        target.mTvDownloadProgress = null;
        target.tv_book_name = null;
        target.ib_read_download = null;
        target.rg_read_drawer = null;
        target.vp_drawer = null;
        target.rlReadAaSet = null;
        target.ivBrightnessMinus = null;
        target.seekbarLightness = null;
        target.ivBrightnessPlus = null;
        target.tvFontsizeMinus = null;
        target.tvFontsizePlus = null;
        target.drawer = null;
        target.rlReadMark = null;
        target.tvAddMark = null;
        target.lvMark = null;
        target.gvTheme = null;
        target.tvBookReadExceptional = null;
        target.tvBookReadBookmarks = null;
        target.tvBookReadMore = null;
        target.tvBookReadProgress = null;
        target.tvFontsizeText = null;
        target.tv_paiban = null;
        target.ll_select_chapter = null;
        target.tv_pre_chapter = null;
        target.tv_next_chapter = null;
        target.sb_select_chapter = null;
        target.rg_paiban = null;
        target.rg_fanye = null;
        target.ctv_no_paiban = null;
        target.tv_fan_jian = null;
    }
}
