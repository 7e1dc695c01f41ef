/*
 * Drives the book-city lists, categories, topics, the search tab and monthly packages through
 * Robolectric the way a user would. Each test launches an activity, clicks views, takes the
 * activity that the click started with follow, and polls with waitFor until the expected text is
 * on screen. Assertions read shown(...): as the expected strings show, these are the visible texts
 * joined by bars in screen order. bookCity opens the main screen, and openPack walks on from there
 * to one package. tap finds an exact text and clicks it, and enter runs a search. Some tests stop
 * the server at the end to check the failure paths. The tall screen qualifier lets more list rows
 * be laid out, so they can be found.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.activity.NewBookActivity;
import com.lanvitra.readerEx.ui.activity.SearchActivity2;
import com.lanvitra.readerEx.ui.activity.SearchByAuthorActivity;
import com.lanvitra.readerEx.ui.activity.TopicDetailActivity;
import com.lanvitra.readerEx.ui.classification.ClassificationActivity2;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.monthly.MonthlyActivity;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailActivity;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book lists, categories, topics, search and monthly packages, reached as a user reaches them. */
@Config(qualifiers = "w360dp-h2400dp")
public class ListsTest extends AppTest {

    /**
     * The free-book and new-book entries both open NewBookActivity, each with its own list.
     */
    @Test
    public void bookCityEntriesListNewAndFreeBooks() {
        MainActivity main = bookCity();
        main.findViewById(R.id.free_book_item).performClick();
        NewBookActivity free = follow(main, NewBookActivity.class);
        waitFor(() -> shown(free).contains("机器人也会做梦吗"));
        // Passing the whole shown text as the message makes a failure print what was on screen;
        // the free list must not hold 雨巷来信.
        assertFalse(shown(free), shown(free).contains("雨巷来信"));

        main.findViewById(R.id.new_book_item).performClick();
        NewBookActivity news = follow(main, NewBookActivity.class);
        waitFor(() -> shown(news).contains("机器人也会做梦吗"));
        // The header title comes first and then the first row, so the prefix check pins both the
        // title and the order.
        assertTrue(shown(news), shown(news).startsWith("新书|深山剑庐|"));
        tap(news, "深山剑庐");
        // getIntExtra defaults to 0, so a missing extra fails as 0 instead of throwing.
        assertEquals(106, follow(news, LueBookDetailActivity.class).getIntent().getIntExtra("bookId", 0));
        // The title bar's right button is expected to open SearchActivity2.
        news.findViewById(R.id.main_title_right).performClick();
        follow(news, SearchActivity2.class);
    }

    /**
     * Categories sit under their captions, each category opens its book list, and a recycled row
     * must not keep stale covers.
     */
    @Test
    public void categoriesGroupByCaptionAndOpenTheirBooks() {
        MainActivity main = bookCity();
        main.findViewById(R.id.classification_book_item).performClick();
        ClassificationActivity2 sorts = follow(main, ClassificationActivity2.class);
        waitFor(() -> shown(sorts).contains("科普"));
        // Each caption (男生, 女生) precedes its categories, each followed by its book count, e.g. 武侠
        // with 共2本.
        assertTrue(shown(sorts), shown(sorts).contains("男生|玄幻|共1本|武侠|共2本|女生|都市|共2本|"));
        // Tapping a category opens NewBookActivity with the category name as its header, followed
        // by that category's books.
        tap(sorts, "武侠");
        NewBookActivity list = follow(sorts, NewBookActivity.class);
        waitFor(() -> shown(list).contains("深山剑庐"));
        assertTrue(shown(list), shown(list).startsWith("武侠|一剑江湖|"));

        // 武侠's row (two covers) recycled for 玄幻 (one) keeps no second cover
        RecyclerView rows = sorts.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder wuxia = rows.findViewHolderForAdapterPosition(3); // after the header and 男生, 玄幻
        ImageView second = wuxia.itemView.findViewById(R.id.iv_pic_2);
        // Covers load asynchronously; waiting for the second cover to appear makes the later null
        // check meaningful, since an unloaded cover would be null anyway.
        waitFor(() -> second.getDrawable() != null);
        // Binding the same holder at position 2 (玄幻, one book) is what recycling does, so the
        // adapter has to clear the second cover instead of leaving 武侠's.
        rows.getAdapter().bindViewHolder(wuxia, 2);
        assertEquals("玄幻", ((TextView) wuxia.itemView.findViewById(R.id.book_type_title)).getText().toString());
        assertNull(second.getDrawable());

        // a pull to refresh that fails ends its spinner
        server.stop();
        SwipeRefreshLayout swipe = sorts.findViewById(R.id.swipe);
        // The spinner is turned on by hand and onRefresh is called directly, so the wait below
        // passes only if the failed request turns it off again.
        swipe.setRefreshing(true);
        sorts.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void topicRowShowsTheTopicAndItsBooks() {
        MainActivity main = bookCity();
        // The topic row comes with the book-city data, so the test waits for it before tapping its
        // title.
        waitFor(() -> shown(main).contains("雨天读什么"));
        tap(main, "雨天读什么");
        TopicDetailActivity topic = follow(main, TopicDetailActivity.class);
        waitFor(() -> shown(topic).contains("长安小食记"));
        // The detail shows the title, then the description, then the books in order.
        assertTrue(shown(topic), shown(topic).contains("雨天读什么|适合在下雨天慢慢读的温柔故事。|雨巷来信|"));
        tap(topic, "晚风信使");
        // 晚风信使 is expected to carry book id 107 into the detail screen.
        assertEquals(107, follow(topic, LueBookDetailActivity.class).getIntent().getIntExtra("bookId", 0));
    }

    @Test
    public void searchTabShowsHotWordsFindsBooksAndTellsWhenNothingMatches() {
        // Child 1 of the bottom radio group is the search tab; opening it shows the hot words.
        MainActivity main = launch(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(1).performClick();
        waitFor(() -> shown(main).contains("机器人"));
        // find matches whole texts only, so this taps the hot word 剑 and not a title that contains
        // 剑; the search then lists both matching books.
        tap(main, "剑");
        waitFor(() -> shown(main).contains("搜索到2个结果："));
        assertTrue(shown(main), shown(main).contains("一剑江湖") && shown(main).contains("深山剑庐"));
        tap(main, "深山剑庐");
        follow(main, LueBookDetailActivity.class);

        // A word with no match shows ll_search_nodata and drops the previous results.
        enter(main, "不存在的书");
        waitFor(() -> main.findViewById(R.id.ll_search_nodata).getVisibility() == View.VISIBLE);
        assertFalse(shown(main), shown(main).contains("深山剑庐"));
        // Submitting an empty word returns to the hot-word list, in its order.
        enter(main, "");
        assertTrue(shown(main), shown(main).contains("热门搜索|星河|剑|"));
    }

    @Test
    public void detailTagSearchesAndAuthorListsTheirBooks() {
        // Book 102 is expected to show the tag 侠客; tapping it opens SearchActivity2 already
        // searching for that tag, with one result.
        LueBookDetailActivity detail = launch(LueBookDetailActivity.class,
                new Intent(app, LueBookDetailActivity.class).putExtra("bookId", 102));
        waitFor(() -> shown(detail).contains("侠客"));
        tap(detail, "侠客");
        SearchActivity2 search = follow(detail, SearchActivity2.class);
        waitFor(() -> shown(search).contains("搜索到1个结果："));
        tap(search, "一剑江湖");
        follow(search, LueBookDetailActivity.class);

        // The author line lists only that author's books: 一剑江湖 and 深山剑庐, but not 星河远行.
        detail.findViewById(R.id.tvBookListAuthor).performClick();
        SearchByAuthorActivity author = follow(detail, SearchByAuthorActivity.class);
        waitFor(() -> shown(author).contains("深山剑庐"));
        assertTrue(shown(author), shown(author).contains("一剑江湖"));
        assertFalse(shown(author), shown(author).contains("星河远行"));
        tap(author, "深山剑庐");
        assertEquals(106, follow(author, LueBookDetailActivity.class).getIntent().getIntExtra("bookId", 0));
    }

    @Test
    public void subscribingNeedsLoginAndIsRefusedForWantOfBalance() {
        // Not yet logged in, the subscribe button first asks, and the positive button of that
        // AlertDialog leads to LoginActivity.
        MonthlyDetailActivity pack = openPack("江湖包月");
        pack.findViewById(R.id.btn_subscribe).performClick();
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        follow(pack, LoginActivity.class);

        // After login the buy dialog is a custom view; buying without balance brings up the 请充值后支付
        // dialog, whose confirm opens top-up.
        String uid = login();
        pack.findViewById(R.id.btn_subscribe).performClick();
        dialog().findViewById(R.id.btn_buy).performClick();
        // dialog() is null while no dialog is showing, so the wait polls until the refusal dialog
        // is up.
        waitFor(() -> dialog() != null && texts(dialog()).contains("请充值后支付"));
        dialog().findViewById(R.id.buzu_confirm).performClick();
        follow(pack, TopUpActivity.class);
        // The server is checked directly, not through the UI: an endtime of 0 means the refused
        // purchase left no subscription.
        assertEquals(0, api().getMonthlyDetail(1, uid).toBlocking().first().getResult().getEndtime());

        // a buy, and a detail, that get no answer say so
        server.stop();
        pack.findViewById(R.id.btn_subscribe).performClick();
        dialog().findViewById(R.id.btn_buy).performClick();
        waitFor(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
        // The count is taken before relaunching, so the next wait needs a new toast and not the
        // one the failed buy already left.
        int toasts = ShadowToast.shownToastCount();
        // Relaunching with the same intent loads the detail again, this time against the stopped
        // server.
        launch(MonthlyDetailActivity.class, pack.getIntent());
        waitFor(() -> ShadowToast.shownToastCount() > toasts && "请求出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subscribingChargesTheBalanceAndShowsTheExpiry() {
        String uid = login();
        // A paid top-up order of 20.0 made through the API, followed by asking for its result,
        // fills the balance that the purchase below spends.
        server.setPaid(true);
        String order = api().getOrderNumber(uid, 20.0, "wxpay").toBlocking().first().getResult().getOrderNo();
        api().getTopUpResult(order).toBlocking().first();
        MonthlyDetailActivity pack = openPack("江湖包月");
        waitFor(() -> shown(pack).contains("现价：¥1000书币/月"));
        int flags = ((TextView) pack.findViewById(R.id.monthly_old_price)).getPaintFlags();
        // Only these two flags are masked in, so other paint flags on the old price do not matter;
        // both must be set, i.e. the old price is struck through and antialiased.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                flags & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        pack.findViewById(R.id.btn_subscribe).performClick();
        dialog().findViewById(R.id.btn_buy).performClick();
        // A successful buy shows ll_subscribed with the expiry text.
        waitFor(() -> pack.findViewById(R.id.ll_subscribed).getVisibility() == View.VISIBLE);
        assertTrue(shown(pack), shown(pack).contains("到期"));
        // The balance left after the 1000-a-month price is charged must be 1000.
        assertEquals(1000, api().getTopUp(uid).toBlocking().first().getResult().getEgold());
    }

    /**
     * Walks from main to the monthly list to the named package; the wait on 深山剑庐 and the title
     * check confirm that the detail loaded the package's books, 3 of them.
     */
    private MonthlyDetailActivity openPack(String name) {
        MainActivity main = bookCity();
        main.findViewById(R.id.monthly_book_item).performClick();
        MonthlyActivity list = follow(main, MonthlyActivity.class);
        waitFor(() -> shown(list).contains("温暖小城包月"));
        tap(list, name);
        MonthlyDetailActivity pack = follow(list, MonthlyDetailActivity.class);
        waitFor(() -> shown(pack).contains("深山剑庐"));
        assertTrue(shown(pack), shown(pack).contains(name + "|（3本）"));
        return pack;
    }

    private MainActivity bookCity() {
        MainActivity main = launch(MainActivity.class);
        // The entry views exist once the main layout is in place.
        waitFor(() -> main.findViewById(R.id.new_book_item) != null);
        waitFor(() -> "书币".equals(CommonDataUtils.getGoldUnit())); // the main screen fetches the unit
        return main;
    }

    /**
     * The app's own BookApi; callers use toBlocking().first() to read server state synchronously,
     * outside the UI.
     */
    private static BookApi api() {
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the latest one was dismissed, so waitFor can poll on it;
        // otherwise the dialog window's decor view, for findViewById and texts.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /**
     * Assumes the latest dialog is a support AlertDialog; which is one of its BUTTON_ constants.
     */
    private static View button(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    /** Types the word into the search field and presses Enter. */
    private static void enter(Activity a, String word) {
        EditText input = a.findViewById(R.id.search_input);
        input.setText(word);
        // The field takes focus first, so it receives the key events the way it would from a
        // keyboard.
        input.requestFocus();
        // A full key press, down then up, as a hardware Enter key sends it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Running the main looper lets the search post its results before the caller checks the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, String text) {
        // Searches the whole window, title bar and lists included.
        tap(a.getWindow().getDecorView(), text);
    }

    /** Clicks the shown text, or the nearest parent that handles clicks. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // Fails with every shown text when nothing matches; a matching TextView that has no
        // listener passes the click to the first ancestor that has one.
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idling the main looper lets the work posted by the click run before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order, returning the first view whose whole text equals the word. A
     * view that is not VISIBLE is skipped with its whole subtree, so hidden copies of a text are
     * never tapped. Equality, not containment: 剑 does not match 一剑江湖.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
