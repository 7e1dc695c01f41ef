/*
 * Drives MainActivity under Robolectric through the shelf tab and the daily sign-in, and compares
 * what the shelf adapter holds with the shelf the server returns. Each test logs in (or stays
 * logged out) before openShelf, so that the first load already sees the server's books; openShelf
 * fills the main and controller fields, which the tap and tab checks then use. Book ids come from
 * the fragment's adapter through ids() and from the API through shelfOnServer(). The sign-in tests
 * follow a chain of popups, each found by waiting for new content views, and end on the screen or
 * toast it leads to.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.fragment.BookShelfFragment;
import com.lanvitra.readerEx.ui.fragment.MyFragment;
import com.lanvitra.readerEx.ui.signin.MyShuQuanActivity;
import com.lanvitra.readerEx.utils.FileUtils;
import com.lanvitra.readerEx.view.recyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shelf tab (list, batch delete) and the daily sign-in from the shelf and the My tab. */
public class ShelfTest extends AppTest {

    /**
     * Set by openShelf, or directly by the second sign-in test; the tests read tabs, popups and
     * started activities through it.
     */
    private MainActivity main;
    /**
     * Kept so the batch test can pause and resume the same activity and force a shelf reload
     * without rebuilding the fragment.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void loggedOutShelfHoldsThePlaceholderAloneAndSignInAsksForLogin() {
        BookShelfFragment shelf = openShelf();
        // Logged out, the adapter holds only the "0" entry, which these tests treat as the
        // placeholder tile that sits after the books.
        assertEquals(Arrays.asList("0"), ids(shelf));
        // The arrange button stays hidden when nobody is logged in.
        assertEquals(View.GONE, shelf.getView().findViewById(R.id.main_title_right).getVisibility());
        shelf.getView().findViewById(R.id.iv_check_in).performClick();
        // Joins every text in the latest dialog and checks that the login prompt is among them.
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("请先登录"));
    }

    @Test
    public void shelfShowsTheBooksReloadsOnReturnAndOpensTheReader() {
        String uid = login();
        // Added on the server before the shelf opens, so the first load shows it;
        // toBlocking().single() waits for the request to finish.
        api().addBookToShelf(uid, "101").toBlocking().single();
        BookShelfFragment shelf = openShelf();
        // Books come newest first and the placeholder last.
        waitFor(() -> ids(shelf).equals(Arrays.asList("101", "0")));
        // the placeholder switches to the book city
        tap(shelf, 1);
        // Position 1 is the placeholder here, and tapping it selects tab 1.
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_1)).isChecked());
        api().addBookToShelf(uid, "103").toBlocking().single();
        ((RadioButton) main.findViewById(R.id.main_tab_3)).setChecked(true);
        // Selecting the shelf tab again reloads it; 103 is now first, so position 1 becomes book
        // 101.
        waitFor(() -> ids(shelf).equals(Arrays.asList("103", "101", "0")));
        // a book loads its detail, then opens the reader as a shelf book
        tap(shelf, 1);
        // The reader starts only after the book detail has loaded, so the test waits for the
        // start.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(LueReadActivity.class.getName(), read.getComponent().getClassName());
        Recommend.RecommendBooks book = (Recommend.RecommendBooks) read.getSerializableExtra(LueReadActivity.INTENT_BEAN);
        assertEquals("101", book._id);
        // The chapter count of 5 comes with the loaded detail.
        assertEquals(5, book.chaptersCount);
        assertTrue(read.getBooleanExtra(LueReadActivity.INTENT_COLLECTED, false));
    }

    @Test
    public void batchDeleteRemovesTheChosenBooksAndKeepsOnePlaceholder() throws Exception {
        String uid = login();
        // Three books on the server appear as 103, 102, 101 plus the placeholder, hence the size
        // of 4 awaited below.
        for (String id : new String[]{"101", "102", "103"}) api().addBookToShelf(uid, id).toBlocking().single();
        // Chapter-1 files for two books let the test see whether deleting removes cached chapters.
        File cached = cache("101"), kept = cache("102");
        BookShelfFragment shelf = openShelf();
        waitFor(() -> ids(shelf).size() == 4);
        TextView arrange = shelf.getView().findViewById(R.id.main_title_right);
        arrange.performClick();
        // Batch mode relabels the button 完成 and drops the placeholder from the list.
        assertEquals("完成", arrange.getText().toString());
        assertEquals(Arrays.asList("103", "102", "101"), ids(shelf));
        // a reload in batch mode (the screen paused and resumed) brings no placeholder back
        api().addBookToShelf(uid, "104").toBlocking().single();
        // Pausing and resuming the same activity reloads the shelf while batch mode is still on.
        controller.pause().resume();
        waitFor(() -> ids(shelf).equals(Arrays.asList("104", "103", "102", "101")));
        // the cache box is ticked at first; unticked, the cached chapters stay
        for (int pos : new int[]{3, 2}) {
            tap(shelf, pos);
            main.findViewById(R.id.tvDelete).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            idleFor(100);
            // For 102 only, clicking the first list item unticks the cache box, so its chapter
            // file survives; 101 is deleted with the box ticked.
            if (pos == 2) dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idleFor(100);
        }
        // The server must hold only the two remaining books before the files are checked.
        waitFor(() -> shelfOnServer(uid).equals(Arrays.asList("104", "103")));
        assertFalse(cached.exists());
        assertTrue(kept.exists());
        assertEquals(Arrays.asList("104", "103"), ids(shelf));
        // 完成 brings the placeholder back once; leaving the tab adds none
        arrange.performClick();
        ((RadioButton) main.findViewById(R.id.main_tab_4)).setChecked(true);
        // After 完成 and a switch to the My tab, the list has exactly one placeholder.
        assertEquals(Arrays.asList("104", "103", "0"), ids(shelf));
        ((RadioButton) main.findViewById(R.id.main_tab_3)).setChecked(true);
        // back ends batch mode too
        arrange.performClick();
        // A back key-up sent to the fragment view ends batch mode: the placeholder returns and the
        // label goes back to 整理.
        shelf.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("104", "103", "0"), ids(shelf));
        assertEquals("整理", arrange.getText().toString());
    }

    @Test
    public void signInFromTheShelfShowsTheRewardAndTheVouchers() {
        login();
        openShelf().getView().findViewById(R.id.iv_check_in).performClick();
        View detail = waitForPopup(null);
        // A fresh account shows zero days and zero vouchers; one reward cell reads 50.
        assertEquals("已经连续签到0天，累计送您0书券", ((TextView) detail.findViewById(R.id.tv_sign_msg)).getText().toString());
        assertEquals("50", ((TextView) detail.findViewById(R.id.tv_sign_5)).getText().toString());
        detail.findViewById(R.id.btn_sign).performClick();
        // Passing the detail view waits for the result popup that replaces it.
        View result = waitForPopup(detail);
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_shuquan)).getText().toString());
        result.findViewById(R.id.btn_shuquan).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The voucher button opens MyShuQuanActivity, whose balance shows the 10 just awarded.
        MyShuQuanActivity vouchers = follow(main, MyShuQuanActivity.class);
        assertEquals("10", ((TextView) vouchers.findViewById(R.id.tv_shuquan_count)).getText().toString());
    }

    @Test
    public void secondSignInOnTheSameDayFromTheMyTabSaysAlreadySigned() {
        login();
        main = launch(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.main_tab_4)).setChecked(true);
        // The first pass signs in and closes the result with rl_dismiss; the second pass on the
        // same day ends in a toast.
        for (int i = 0; i < 2; i++) {
            main.findViewById(R.id.ll_qiandao).performClick();
            View detail = waitForPopup(null);
            detail.findViewById(R.id.btn_sign).performClick();
            if (i == 0) waitForPopup(detail).findViewById(R.id.rl_dismiss).performClick();
        }
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.ll_qiandao).performClick();
        View detail = waitForPopup(null);
        // After one successful sign-in, the detail reads one day and 10 vouchers.
        assertEquals("已经连续签到1天，累计送您10书券", ((TextView) detail.findViewById(R.id.tv_sign_msg)).getText().toString());
    }

    private BookShelfFragment openShelf() {
        // setup() runs the activity to resumed; the controller is kept for later lifecycle calls.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((RadioButton) main.findViewById(R.id.main_tab_3)).setChecked(true);
        BookShelfFragment shelf = null;
        // Takes the last BookShelfFragment found; if there is none, shelf stays null and ids()
        // would throw.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShelfFragment) shelf = (BookShelfFragment) f;
        }
        final BookShelfFragment s = shelf;
        // Waits until the adapter holds something, either books or the placeholder.
        waitFor(() -> !ids(s).isEmpty());
        return shelf;
    }

    /** The content of the showing popup, once it is another than the one given. */
    private View waitForPopup(View previous) {
        // A one-element array lets the lambda hand back the popup it found.
        final PopupWindow[] p = new PopupWindow[1];
        // Accepts a popup only while it is showing and its content differs from previous; null
        // accepts any showing popup.
        waitFor(() -> (p[0] = shadowOf((Application) app).getLatestPopupWindow()) != null
                && p[0].isShowing() && p[0].getContentView() != previous);
        return p[0].getContentView();
    }

    private static void tap(BookShelfFragment shelf, int position) {
        // The list sits inside an EasyRecyclerView, so the inner RecyclerView is fetched for view
        // holders.
        RecyclerView list = ((EasyRecyclerView) shelf.getView().findViewById(R.id.recyclerview)).getRecyclerView();
        list.measure(0, 0);
        // Measuring and laying out at 1080×1920 binds view holders; without it
        // findViewHolderForAdapterPosition can return null.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static File cache(String bookId) throws Exception {
        File f = FileUtils.getChapterPath(bookId, 1);
        // Parent folders are created first so createNewFile can succeed.
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    private static List<String> ids(BookShelfFragment shelf) {
        List<String> out = new ArrayList<>();
        // Keeps adapter order, including any "0" placeholder.
        for (Recommend.RecommendBooks b : shelf.getAdapter().getAllData()) out.add(b._id);
        return out;
    }

    private static List<String> shelfOnServer(String uid) {
        List<String> out = new ArrayList<>();
        for (Recommend.RecommendBooks b : api().getBookShelf(uid).toBlocking().single().getResult()) out.add(b._id);
        return out;
    }

    private static BookApi api() {
        // The same BookApi instance the app uses, taken from its component.
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    private static String shown(Dialog d) {
        // Texts are joined with "|" so a single contains() check covers every view in the dialog.
        return String.join("|", texts(d.getWindow().getDecorView()));
    }
}
