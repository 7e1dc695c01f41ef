/*
 * Tests the reading screen LueReadActivity end to end under Robolectric: opening a book from its
 * detail, turning pages with synthetic touches, the settings panel whose choices SettingManager
 * keeps, the drawer with its index, bookmarks and notes, in-book search, and buying locked
 * chapters against the test server. page(r).getReadPos()[0] is the chapter being read, and most
 * assertions check it. Popups, dialogs and adapters that the app keeps in private fields are
 * reached by reflection through field(). The press, tap, seek, swipe and click helpers then run
 * the main looper, so posted work finishes and ButterKnife takes the next click. @Before resets
 * the singletons and ButterKnife's click flag so tests do not leak into each other.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.manager.CacheManager;
import com.lanvitra.readerEx.manager.CollectionsManager;
import com.lanvitra.readerEx.manager.SettingManager;
import com.lanvitra.readerEx.ui.activity.BookReadSearchActivity;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.chapters.ChaptersActivity;
import com.lanvitra.readerEx.ui.fragment.BookIndexFragment;
import com.lanvitra.readerEx.ui.fragment.BookMarkFragment;
import com.lanvitra.readerEx.ui.fragment.BookShelfFragment;
import com.lanvitra.readerEx.ui.fragment.BookNoteFragment;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.pop.BasePopupWindow;
import com.lanvitra.readerEx.ui.pop.PayPopupWindow;
import com.lanvitra.readerEx.utils.SharedPreferencesUtil;
import com.lanvitra.readerEx.view.readview.LueBaseReadView;
import com.lanvitra.readerEx.view.readview.LueOperateWindow;
import com.lanvitra.readerEx.view.readview.LueOverlappedWidget;
import com.lanvitra.readerEx.view.readview.LuePageWidget;
import com.lanvitra.readerEx.view.readview.LueShangxiaWidget;
import com.lanvitra.readerEx.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.lanvitra.readerEx.widget.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** The reader: opening, turning pages, the settings panel, the drawer, buying locked chapters. */
public class ReaderTest extends AppTest {

    @Before
    public void freshManagers() throws Exception {
        // the managers keep the SharedPreferences of the application they were first asked in
        for (Class<?> c : new Class<?>[]{SettingManager.class, CollectionsManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // The field is static, so get and set take null as the target; clearing it drops the
            // manager kept from an earlier test's application.
            f.set(null, null);
        }
        // a test that failed between a click and the looper's next turn leaves clicks off
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Setting enabled back to true lets the first click of this test through.
        enabled.set(null, true);
    }

    /**
     * Book 101 opened from its detail starts at chapter 1 and caches that chapter's file under the
     * id as a string.
     */
    @Test
    public void readsFromDetailTurnsAcrossChaptersAndResumes() {
        LueReadActivity r = openFromDetail(101);
        assertEquals(1, page(r).getReadPos()[0]);
        assertNotNull(CacheManager.getInstance().getChapterFile("101", 1));

        // Tapping forward until chapter 2 and then back until chapter 1 checks that both
        // directions cross a chapter border.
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

        // The position at finish is saved; opening the same book again from its detail must land
        // on the same chapter and page.
        int[] pos = page(r).getReadPos();
        r.finish();
        LueReadActivity again = openFromDetail(101);
        assertArrayEquals(pos, page(again).getReadPos());
    }

    @Test
    public void chapterListFlipsOrderOpensReadableAndBuysLockedWithEnoughBalance() throws Exception {
        String uid = login();
        http("signin?uid=" + uid); // 10 vouchers; a chapter of book 101 costs 8
        ChaptersActivity list = openChapters(101);
        // The list starts in ascending order, chapter 1 first.
        assertEquals(1, toc(list).getItem(0).getChapterorder());
        // The title bar's right button flips the order; with 5 chapters the first item becomes
        // chapter 5, so indexes now run 5, 4, 3, 2, 1.
        press(list.findViewById(R.id.main_title_right));
        waitFor(() -> toc(list).getItem(0).getChapterorder() == 5);
        assertFalse(toc(list).getItem(2).canRead()); // chapter 3, locked

        list.onItemClick(3); // chapter 2
        LueReadActivity r = followReader(list);
        // Chapter 2 is readable and opens in the reader, and a bookmark added there shows the
        // success toast.
        assertEquals(2, page(r).getReadPos()[0]);
        press(r.findViewById(R.id.tvBookReadBookmarks));
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());

        list.onItemClick(2); // chapter 3
        // The locked chapter 3 opens the purchase popup kept in buyChapterPopupWindow, whose price
        // reads 8.
        Object popup = field(list, "buyChapterPopupWindow");
        assertEquals("8", text(popupView(popup), R.id.tv_chapter_price));
        // Buying spends 8 of the 10 vouchers, and the reader opens on chapter 3.
        buy(popup);
        LueReadActivity bought = followReader(list);
        assertEquals(3, page(bought).getReadPos()[0]);
        // 10 − 8 leaves 2 vouchers, as the server reports.
        assertTrue(http("shuquan?uid=" + uid).contains("\"shujuan\":2"));

        // a list that gets no answer ends its spinner
        server.stop();
        // The wait passes only once the failed load turns the spinner off.
        list.onRefresh();
        SwipeRefreshLayout swipe = list.findViewById(R.id.easy_swipe);
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void lockedChapterRefusedForWantOfBalanceOffersTopUp() throws Exception {
        // With no sign-in vouchers, the purchase of chapter 3 is refused.
        login();
        LueReadActivity r = openFromDetail(101);
        press(r.findViewById(R.id.tv_next_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 2);
        tap(page(r), 310, 400); // past the end of chapter 2: chapter 3 is locked
        // The popup field is set when the popup is first created, so the wait polls the field
        // rather than the screen.
        waitFor(() -> field(r, "buyChapterPopupWindow") != null);
        Object popup = field(r, "buyChapterPopupWindow");
        assertEquals("8", text(popupView(popup), R.id.tv_chapter_price));
        buy(popup);
        // buzhuDialog is created inside the popup when the balance is short; it must be showing
        // along with the 余额不足 toast, and the reader stays on chapter 2.
        waitFor(() -> field(popup, "buzhuDialog") != null);
        assertTrue(((BaseDialog) field(popup, "buzhuDialog")).getDialog().isShowing());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, page(r).getReadPos()[0]);

        // the seek bar prices the chapter it asks for, not the one shown
        press(r.findViewById(R.id.tv_pre_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 1);
        // The seek values assume progress ≈ 100 × chapter ÷ chapter count: with 5 chapters, 60
        // asks for chapter 3. The popup shows chapter 3's price while the page stays on chapter 1.
        seek(r, 60);
        assertEquals("8", text(popupView(popup), R.id.tv_chapter_price));
        assertEquals(1, page(r).getReadPos()[0]);
    }

    @Test
    public void drawerIndexFlipsOrderAndBuysALockedChapterThenOpensIt() throws Exception {
        String uid = login();
        // The sign-in gives the vouchers that the purchase below spends.
        http("signin?uid=" + uid);
        LueReadActivity r = openFromDetail(101);
        seek(r, 60); // chapter 3: its locked copy is kept and the in-page buy popup shows
        waitFor(() -> field(r, "buyChapterPopupWindow") != null);
        ((BasePopupWindow) field(r, "buyChapterPopupWindow")).dismiss();

        // Opens the drawer; its index adapter lives in bookIndexFragment.
        press(r.findViewById(R.id.tvBookReadToc));
        RecyclerArrayAdapter<ChaptersEntity.ResultBeanX.ResultBean> toc =
                ((BookIndexFragment) field(r, "bookIndexFragment")).getAdapter();
        // Book 101's index holds all 5 chapters once it has loaded.
        waitFor(() -> toc.getAllData().size() == 5);
        // In the drawer, ib_read_download is expected to flip the order, so item 0 becomes chapter
        // 5 and index 2 is chapter 3.
        press(r.findViewById(R.id.ib_read_download));
        waitFor(() -> toc.getItem(0).getChapterorder() == 5);
        click(toc, 2); // chapter 3
        // The same buyChapterPopupWindow serves the drawer, and buying opens chapter 3 in place.
        buy(field(r, "buyChapterPopupWindow"));
        waitFor(() -> page(r).getReadPos()[0] == 3);
    }

    @Test
    public void autoBuyBuysTheNextLockedChapterAtOnce() throws Exception {
        String uid = login();
        http("signin?uid=" + uid); // 10 vouchers; a chapter of book 104 costs 4
        LueReadActivity r = openFromDetail(104);
        // With 4 chapters, progress 75 asks for chapter 3.
        seek(r, 75); // chapter 3
        waitFor(() -> field(r, "buyChapterPopupWindow") != null);
        Object popup = field(r, "buyChapterPopupWindow");
        ((CheckBox) popupView(popup).findViewById(R.id.cb_auto_buy)).setChecked(true);
        // The auto-buy box is checked before buying, so later locked chapters are bought without
        // the popup.
        buy(popup);
        waitFor(() -> page(r).getReadPos()[0] == 3);
        turnUntilChapter(r, true, 4);
        // Turning forward into chapter 4 must buy it silently, with the popup left hidden.
        assertFalse(showing(popup));
        // Two chapters at 4 each, taken from 10 vouchers, leave 2.
        assertTrue(http("shuquan?uid=" + uid).contains("\"shujuan\":2"));
    }

    @Test
    public void buyIconBuysSeveralChaptersAndExactlyThoseOpenWithoutAsking() throws Exception {
        String uid = login();
        // 100 on the balance: an order of 1 yuan, paid at the stand-in gateway
        String order = http("topup/order?uid=" + uid + "&amount=1&paytype=w").replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
        server.markPaid(order);
        // Asking for the result of the paid order puts 100 on the balance.
        http("topup/result?orderid=" + order);
        LueReadActivity r = openFromDetail(104);
        seek(r, 100); // chapter 4, locked: the popup shows
        waitFor(() -> field(r, "buyChapterPopupWindow") != null);
        Object popup = field(r, "buyChapterPopupWindow");
        // Both locked chapters, 4 and then 3, show the popup, which is dismissed each time.
        waitFor(() -> showing(popup));
        ((BasePopupWindow) popup).dismiss();
        seek(r, 75); // chapter 3, locked
        waitFor(() -> showing(popup));
        ((BasePopupWindow) popup).dismiss();

        // tvBookReadIntroduce is expected to open the multi-chapter buy popup, kept in
        // buyPopupWindow.
        press(r.findViewById(R.id.tvBookReadIntroduce));
        waitFor(() -> field(r, "buyPopupWindow") != null);
        PayPopupWindow pay = (PayPopupWindow) field(r, "buyPopupWindow");
        BaseQuickAdapter<?, ?> options = (BaseQuickAdapter<?, ?>) field(pay, "chapterAdapter");
        // The option's listener is called directly with a null view, choosing option 0.
        options.getOnItemChildClickListener().onItemChildClick(options, null, 0); // 后1章
        press(pay.getContentView().findViewById(R.id.btn_buy));
        // This confirm dialog sits in the reader's dashangDialog, not in the popup's.
        press(((View) field(field(r, "dashangDialog"), "view")).findViewById(R.id.dashang_confirm));
        // 100 − 4 = 96: exactly one chapter, at 4, was charged.
        waitFor(() -> http("topup?uid=" + uid).contains("\"egold\":96"));
        // Runs the main looper once more before seeking.
        waitFor(() -> true);

        // The bought chapter 3 now opens without asking, while chapter 4 still shows the popup and
        // the reader stays on 3.
        seek(r, 75);
        waitFor(() -> page(r).getReadPos()[0] == 3);
        seek(r, 100);
        waitFor(() -> showing(popup));
        assertEquals(3, page(r).getReadPos()[0]);

        // tvBookReadExceptional starts RewardActivity with type 1.
        press(r.findViewById(R.id.tvBookReadExceptional));
        Intent reward = shadowOf(r).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals(1, reward.getIntExtra("type", 0));
    }

    @Test
    public void pageStyleRebuildsThePageViewAndIsKept() {
        // Book 105 opens with LueOverlappedWidget, and a swipe from x 300 to x 20 turns forward
        // into chapter 2.
        LueReadActivity r = openFromDetail(105);
        assertTrue(page(r) instanceof LueOverlappedWidget);
        swipe(page(r), 300, 400, 20, 400);
        waitFor(() -> page(r).getReadPos()[0] == 2);

        ((RadioButton) r.findViewById(R.id.rb_shangxia)).setChecked(true);
        // Choosing rb_shangxia replaces the view in flReadWidget with LueShangxiaWidget and keeps
        // the position; page() has to be fetched again because the old view is gone.
        assertTrue(page(r) instanceof LueShangxiaWidget);
        assertEquals(2, page(r).getReadPos()[0]);
        swipe(page(r), 160, 100, 160, 400); // down: back
        waitFor(() -> page(r).getReadPos()[0] == 1);

        ((RadioButton) r.findViewById(R.id.rb_fangzhen)).setChecked(true);
        // rb_fangzhen swaps in LuePageWidget, which still turns by taps.
        assertTrue(page(r) instanceof LuePageWidget);
        turnUntilChapter(r, true, 2);
        r.finish();
        // The chosen style is kept, so the reopened book uses LuePageWidget.
        assertTrue(page(openFromDetail(105)) instanceof LuePageWidget);
    }

    @Test
    public void lookSettingsChangeThePageAndAreKept() {
        LueReadActivity r = openFromDetail(105);
        SettingManager sm = SettingManager.getInstance();
        View root = r.getWindow().getDecorView();
        press(r.findViewById(R.id.tvFontsizePlus));
        // One plus press reads 37, so the size started at 36; two minus presses then give 35, and
        // SettingManager keeps 35.
        assertEquals("37", text(root, R.id.tvFontsizeText));
        press(r.findViewById(R.id.tvFontsizeMinus));
        press(r.findViewById(R.id.tvFontsizeMinus));
        assertEquals("35", text(root, R.id.tvFontsizeText));
        assertEquals(35, sm.getReadFontSize());

        ((GridView) r.findViewById(R.id.gvTheme)).performItemClick(null, 2, 2);
        // Grid item 2 sets theme 2.
        assertEquals(2, sm.getReadTheme());
        // Night mode is stored as isNight; turning it off again must restore theme 2 and not a
        // default.
        press(r.findViewById(R.id.tvBookReadMode));
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("isNight", false));
        press(r.findViewById(R.id.tvBookReadMode));
        assertFalse(SharedPreferencesUtil.getInstance().getBoolean("isNight", false));
        assertEquals(2, sm.getReadTheme());

        // ivBrightnessPlus is expected to leave brightness at 52.
        press(r.findViewById(R.id.ivBrightnessPlus));
        assertEquals(52, sm.getReadBrightness());
        // tv_fan_jian turns getIsFan on, and the button then reads 繁, as checked after reopening.
        press(r.findViewById(R.id.tv_fan_jian));
        assertTrue(sm.getIsFan());

        ((RadioButton) r.findViewById(R.id.rb_paiban_3)).setChecked(true);
        // The third preset sets line space 100, and ctv_no_paiban sets it to 0.
        assertEquals(100, sm.getLineSpace());
        press(r.findViewById(R.id.ctv_no_paiban));
        assertEquals(0, sm.getLineSpace());

        // tv_paiban opens the layout popup kept in paiBanPopupWindow.
        press(r.findViewById(R.id.tv_paiban));
        View paiban = popupView(field(r, "paiBanPopupWindow"));
        int[] bars = {R.id.sb_hang, R.id.sb_duan, R.id.sb_shangxia, R.id.sb_zuoyou};
        for (int i = 0; i < 4; i++) {
            SeekBar bar = paiban.findViewById(bars[i]);
            // The listeners are called directly with fromUser true; bar i gets 10 + 20 × i, giving
            // 10, 30, 50 and 70.
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 10 + 20 * i, true);
        }
        // The bars map in order to line space, paragraph space, vertical margin and horizontal
        // margin.
        assertArrayEquals(new int[]{10, 30, 50, 70}, new int[]{sm.getLineSpace(), sm.getDuanSpace(),
                sm.getMarginVertical(), sm.getMarginHorizontal()});

        r.finish();
        LueReadActivity again = openFromDetail(105);
        // Font size and script choice survive finishing and reopening.
        assertEquals("35", text(again.getWindow().getDecorView(), R.id.tvFontsizeText));
        assertEquals("繁", text(again.getWindow().getDecorView(), R.id.tv_fan_jian));
    }

    @Test
    public void seekBarAndChapterButtonsMoveAndAFailedLoadDoesNotStopThem() {
        LueReadActivity r = openFromDetail(105);
        // tvBookReadProgress shows the chapter seek bar.
        press(r.findViewById(R.id.tvBookReadProgress));
        SeekBar bar = r.findViewById(R.id.sb_select_chapter);
        // Dragging to 20 only previews: the popup names chapter 1 of book 105's 3 chapters without
        // moving there.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 20, true);
        assertEquals("第一章 机器的眼睛", text(popupView(field(r, "selectChapterPopup")), R.id.tv_chapter_name));
        // Unlike the drag above, seek calls onStopTrackingTouch, and 100 asks for chapter 3.
        seek(r, 100);
        waitFor(() -> page(r).getReadPos()[0] == 3);

        press(r.findViewById(R.id.tv_pre_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 2);
        // The chapter buttons move the bar too: chapter 2 of 3 is 67 and chapter 3 is 100.
        assertEquals(67, bar.getProgress());
        press(r.findViewById(R.id.tv_next_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 3);
        assertEquals(100, bar.getProgress());

        press(r.findViewById(R.id.tv_next_chapter)); // there is no chapter 4
        // isLoadingIndex turns false again after the failed load, so the previous button still
        // works.
        waitFor(() -> !((boolean) field(r, "isLoadingIndex")));
        press(r.findViewById(R.id.tv_pre_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 2);
    }

    @Test
    public void bookmarksAreListedNewestFirstLeadBackAndGoWhenRemoved() {
        LueReadActivity r = openFromDetail(105);
        // Adds a bookmark on chapter 1, then one on chapter 2 through the more menu.
        press(r.findViewById(R.id.tvBookReadBookmarks));
        press(r.findViewById(R.id.tv_next_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 2);
        press(r.findViewById(R.id.tvBookReadMore));
        press(popupView(field(r, "menu")).findViewById(R.id.tv_add_mark));
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());

        press(r.findViewById(R.id.tvBookReadToc));
        ((RadioButton) r.findViewById(R.id.rb_mark)).setChecked(true);
        RecyclerArrayAdapter<BookMark> marks = ((BookMarkFragment) field(r, "bookMarkFragment")).getAdapter();
        // Newest first: the chapter 2 mark is item 0, and item 1 leads back to chapter 1.
        waitFor(() -> marks.getAllData().size() == 2);
        assertEquals(2, marks.getItem(0).chapter);
        click(marks, 1);
        assertEquals(1, page(r).getReadPos()[0]);

        // On a page that has a mark, the same button removes it, with the 删除书签成功 toast.
        press(r.findViewById(R.id.tvBookReadBookmarks));
        assertEquals("删除书签成功", ShadowToast.getTextOfLatestToast());
        press(r.findViewById(R.id.tv_next_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 2);
        // Chapter 2's mark is removed the same way; switching tabs reloads the list, which must
        // end empty.
        press(r.findViewById(R.id.tvBookReadBookmarks));
        ((RadioButton) r.findViewById(R.id.rb_mulu)).setChecked(true);
        ((RadioButton) r.findViewById(R.id.rb_mark)).setChecked(true);
        waitFor(() -> marks.getAllData().isEmpty());
    }

    @Test
    public void selectedTextIsCopiedNotedListedAndItsNoteDeleted() {
        LueReadActivity r = openFromDetail(105);
        // A long press at (100, 120) starts a text selection, with the operate window showing.
        longPress(page(r), 100, 120);
        LueOperateWindow menu = page(r).getOperateWindow();
        String selected = menu.getSelectionInfo().mSelectionContent;
        assertFalse(selected.isEmpty());
        // tv_copy puts the selected text on the clipboard.
        press(popupView(menu).findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(selected, clip.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(page(r), 100, 120);
        // tv_note opens the note dialog kept in bookNoteDialog.
        press(popupView(menu).findViewById(R.id.tv_note));
        View dialog = (View) field(field(r, "bookNoteDialog"), "view");
        ((RadioButton) dialog.findViewById(R.id.rb_note_dialog_color_2)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_note)).setText("好句");
        press(dialog.findViewById(R.id.btn_note_confirm));
        // The note is stored under the book id as a string, with the selected text as desc and the
        // typed text as note.
        List<BookMark> notes = SettingManager.getInstance().getBookNotes("105");
        assertEquals(1, notes.size());
        assertEquals(selected, notes.get(0).desc);
        assertEquals("好句", notes.get(0).note);

        press(r.findViewById(R.id.tvBookReadToc));
        ((RadioButton) r.findViewById(R.id.rb_note)).setChecked(true);
        // The note tab's list shows the saved note.
        RecyclerArrayAdapter<?> listed = ((BookNoteFragment) field(r, "bookNoteFragment")).getAdapter();
        waitFor(() -> listed.getAllData().size() == 1);
        press(r.findViewById(R.id.rb_mulu));
        r.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // Long-pressing the same spot again offers ib_delete_note, which removes the note from
        // SettingManager.
        longPress(page(r), 100, 120);
        press(popupView(menu).findViewById(R.id.ib_delete_note));
        assertTrue(SettingManager.getInstance().getBookNotes("105").isEmpty());
    }

    @Test
    public void inBookSearchCountsHitsInCachedChaptersOrNoneAndLeadsToTheHitsChapter() {
        LueReadActivity r = openFromDetail(105);
        press(r.findViewById(R.id.tv_next_chapter));
        waitFor(() -> page(r).getReadPos()[0] == 2);
        press(r.findViewById(R.id.tvBookReadMore));
        press(popupView(field(r, "menu")).findViewById(R.id.tv_book_search));
        // The start intent is kept so the search's result can be handed back later.
        Intent asked = shadowOf(r).peekNextStartedActivity();
        BookReadSearchActivity s = follow(r, BookReadSearchActivity.class);
        View root = s.getWindow().getDecorView();
        EditText input = s.findViewById(R.id.search_input);
        input.requestFocus();

        input.setText("恐龙");
        // Each search is run by setting the text and then pressing the cancel button.
        press(s.findViewById(R.id.cancel));
        // With no hit, the prompt counts 0 and ll_search_nodata shows.
        assertEquals("当前已找到0个结果", text(root, R.id.search_prompt));
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search_nodata).getVisibility());

        input.setText("机器");
        press(s.findViewById(R.id.cancel));
        assertEquals("当前已找到4个结果", text(root, R.id.search_prompt)); // two in each cached chapter
        RecyclerArrayAdapter<?> hits = (RecyclerArrayAdapter<?>) field(s, "adapter");

        input.setText("猫"); // one hit near a line's end
        press(s.findViewById(R.id.cancel));
        assertEquals("当前已找到4个结果", text(root, R.id.search_prompt));
        // Every listed hit must contain the word.
        for (Object hit : hits.getAllData()) assertTrue(hit.toString(), hit.toString().contains("猫"));

        click(hits, 0); // a hit in chapter 1
        // Choosing a hit finishes the search with a result.
        assertTrue(s.isFinishing());
        // Robolectric does not deliver the result by itself; receiveResult passes the search's
        // code and intent to the reader's onActivityResult.
        shadowOf(r).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        waitFor(() -> page(r).getReadPos()[0] == 1);
        // chapterDetail is the reader's current chapter, now chapter 1.
        assertEquals(1, ((ChaptersEntity.ResultBeanX.ResultBean) field(r, "chapterDetail")).getChapterorder());
    }

    @Test
    public void backOnABookNotOnTheShelfOffersToAddIt() throws Exception {
        String uid = login();
        // Book 103 is not on the shelf, so back asks whether to add it.
        LueReadActivity r = openFromDetail(103);
        pressBack(r);
        // The negative button leaves without adding the book.
        press(latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(r.isFinishing());
        assertFalse(http("shelf?uid=" + uid).contains("雨巷来信"));

        LueReadActivity again = openFromDetail(103);
        pressBack(again);
        // The positive button adds the book, and the reader then finishes with RESULT_OK.
        press(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(http("shelf?uid=" + uid).contains("雨巷来信"));

        // from the shelf it opens where it was left, and back just leaves
        MainActivity main = launch(MainActivity.class);
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(2)).setChecked(true);
        // mTabContents holds the tab fragments, and index 2 is the shelf.
        BookShelfFragment shelf = (BookShelfFragment) ((List<?>) field(main, "mTabContents")).get(2);
        // The first shelf item has to be 103 before the test taps it.
        waitFor(() -> shelf.getAdapter() != null && !shelf.getAdapter().getAllData().isEmpty()
                && "103".equals(shelf.getAdapter().getItem(0)._id));
        shelf.onItemClick(0);
        LueReadActivity fromShelf = followReader(main);
        // The shelf opens the book where it was left, at chapter 1.
        assertEquals(1, page(fromShelf).getReadPos()[0]);
        // Back on a shelved book finishes without asking.
        pressBack(fromShelf);
        assertTrue(fromShelf.isFinishing());
    }

    @Test
    public void aTextFileFromAnotherAppOpensAsALocalBook() throws Exception {
        // A two-line UTF-8 text file in the app cache.
        File file = new File(app.getCacheDir(), "旅行笔记.txt");
        try (java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8")) {
            w.write("第一天，我们在海边看日出。\n第二天，我们去了山里。");
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")
                .setPackage(app.getPackageName());
        // The manifest has to route ACTION_VIEW of text/plain in this package to LueReadActivity.
        assertEquals(LueReadActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The launch itself is explicit, with the same data.
        LueReadActivity r = launch(LueReadActivity.class, view.setClass(app, LueReadActivity.class));
        waitFor(() -> page(r) != null && page(r).isPrepared);
        // The first visible line is the file's first line.
        assertTrue(page(r).getHeadLine().startsWith("第一天"));
    }

    // ---------------------------------------------------------------- helpers

    private static void pressBack(LueReadActivity r) {
        // Calls onKeyDown directly and does not idle the looper, so callers press or wait next.
        r.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * BasePopupWindow wraps a PopupWindow in its popupWindow field.
     */
    static boolean showing(Object popup) {
        return ((PopupWindow) field(popup, "popupWindow")).isShowing();
    }

    /** What a tap on the list's row at the position runs. */
    static void click(RecyclerArrayAdapter<?> adapter, int position) {
        ((RecyclerArrayAdapter.OnItemClickListener) field(adapter, "mItemClickListener")).onItemClick(position);
        // The listener the adapter keeps is called with the position only, so the row need not be
        // laid out; the looper then runs the click's work.
        waitFor(() -> true);
    }

    /**
     * Sends DOWN, then four MOVE steps at quarter distances 20 ms apart, then UP at 100 ms; e.g.
     * from x 300 to x 20 the moves land at 230, 160, 90 and 20.
     */
    static void swipe(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        waitFor(() -> true);
    }

    static void longPress(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the long-press timeout lets the view's long-press callback fire before UP,
        // which a tap's 50 ms would not.
        idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /**
     * A plain GET on the test server. The \A delimiter makes next() return the whole body, and an
     * empty body makes it throw NoSuchElementException; the Scanner closes the stream.
     */
    private String http(String path) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Opens the detail, then directory_section_rl, then returns the chapter list once its adapter
     * holds rows.
     */
    private ChaptersActivity openChapters(int bookId) {
        LueBookDetailActivity detail = openDetail(bookId);
        press(detail.findViewById(R.id.directory_section_rl));
        ChaptersActivity list = follow(detail, ChaptersActivity.class);
        waitFor(() -> toc(list).getAllData().size() > 0);
        return list;
    }

    /**
     * The adapter is read from mAdapter; the cast is unchecked, so a different element type fails
     * only when items are read.
     */
    @SuppressWarnings("unchecked")
    static RecyclerArrayAdapter<ChaptersEntity.ResultBeanX.ResultBean> toc(ChaptersActivity list) {
        return (RecyclerArrayAdapter<ChaptersEntity.ResultBeanX.ResultBean>) field(list, "mAdapter");
    }

    /**
     * Waits for the start, which may come after the click's turn of the looper, and then for the
     * read view to be prepared so that getReadPos is meaningful.
     */
    private LueReadActivity followReader(android.app.Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        LueReadActivity r = follow(from, LueReadActivity.class);
        waitFor(() -> page(r) != null && page(r).isPrepared);
        return r;
    }

    /** Buy button, then the confirm dialog's 确认. */
    private static void buy(Object popup) {
        press(popupView(popup).findViewById(R.id.btn_buy));
        press(((View) field(field(popup, "dashangDialog"), "view")).findViewById(R.id.dashang_confirm));
        waitFor(() -> true);
    }

    /** A click, then the main looper runs (ButterKnife takes no second click before that). */
    static void press(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /**
     * Setting the progress from code does not reach onStopTrackingTouch, where the chapter jump is
     * made, so it is called here.
     */
    static void seek(LueReadActivity r, int progress) {
        android.widget.SeekBar bar = r.findViewById(R.id.sb_select_chapter);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> true);
    }

    static View popupView(Object popup) {
        // The popup classes here keep their content view in a field named view.
        return (View) field(popup, "view");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField sees only one class's own fields, so the loop climbs the superclasses; the
     * nearest declaration wins, and none at all fails the test.
     */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private LueBookDetailActivity openDetail(int bookId) {
        LueBookDetailActivity detail = launch(LueBookDetailActivity.class,
                new Intent(app, LueBookDetailActivity.class).putExtra(LueBookDetailActivity.INTENT_BOOK_ID, bookId));
        TextView title = detail.findViewById(R.id.tvBookListTitle);
        // A non-empty title means the detail's data has arrived.
        waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private LueReadActivity openFromDetail(int bookId) {
        LueBookDetailActivity detail = openDetail(bookId);
        // btnJoinCollection is expected to start the reader.
        press(detail.findViewById(R.id.btnJoinCollection));
        return followReader(detail);
    }

    static LueBaseReadView page(LueReadActivity r) {
        FrameLayout f = r.findViewById(R.id.flReadWidget);
        // The read view is the frame's child at 0 and is replaced when the page style changes, so
        // callers fetch it again each time; null until it is added.
        return f.getChildCount() == 0 ? null : (LueBaseReadView) f.getChildAt(0);
    }

    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart, short of the long-press timeout, after which the looper runs.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps on the right (forward) or left (back) until the chapter shows. */
    static void turnUntilChapter(LueReadActivity r, boolean forward, int chapter) {
        // At most 20 turns, so a chapter that never shows fails the assertion instead of looping
        // forever.
        for (int i = 0; i < 20 && page(r).getReadPos()[0] != chapter; i++) turn(r, forward);
        assertEquals(chapter, page(r).getReadPos()[0]);
    }

    /** One tap on the right or left, waiting for the page to change. */
    static void turn(LueReadActivity r, boolean forward) {
        int[] before = page(r).getReadPos();
        // Right side at x 310, left side at x 10, both at y 400; the wait ends once the position
        // array changes.
        tap(page(r), forward ? 310 : 10, 400);
        waitFor(() -> !java.util.Arrays.equals(before, page(r).getReadPos()));
    }
}
