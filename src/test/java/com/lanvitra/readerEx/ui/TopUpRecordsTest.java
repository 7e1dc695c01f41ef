/*
 * Drives the My tab's top-up, record, comment and message screens end to end under Robolectric,
 * against the test server that AppTest supplies as server. Each test starts from myTab, then
 * reaches each screen by tapping its row in open, which checks the target class and builds the
 * activity from that same intent, so any extras the app adds come along. Payments go through
 * chargeFirstAmount, which stops at the pay page the app opens. The tests then mark the order paid
 * on the server, or not, and pause and resume the top-up screen before reading the balance again.
 * Results are read back as on-screen text through text and the inherited shown helper.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.ui.actlog.ActlogActivity;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordActivity;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity;
import com.lanvitra.readerEx.ui.my.message.MessageActivity;
import com.lanvitra.readerEx.ui.record.TopUpRecordActivity;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The My tab's money and record screens: top-up, top-up records, spending and reward records. */
public class TopUpRecordsTest extends AppTest {

    /** Logs in and opens the My tab, as a user does. */
    private MainActivity myTab() {
        login();
        MainActivity main = launch(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.main_rgs);
        ((RadioButton) tabs.getChildAt(3)).setChecked(true);
        idleFor(100);
        // Balances checked later, such as 余额：0书币, contain this unit, so no test may start before
        // it has loaded.
        waitFor(() -> "书币".equals(CommonDataUtils.getGoldUnit())); // the main screen fetches the unit
        return main;
    }

    /** Taps a row of the My tab and starts the screen it opens; the controller lets a test leave and come back. */
    private static <T extends Activity> ActivityController<T> open(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        // The shadow keeps started intents in a queue and this call takes one off, so each tap's
        // intent can be read only once; if the tap started nothing, next is null and the next line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Under Robolectric a started activity is only recorded, never run, so it is built here
        // from that very intent; setup takes it through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        idleFor(100);
        return c;
    }

    /** Lets answers that change nothing arrive: half a second of real time on the main looper. */
    private static void settle() {
        // The deadline is fixed before polling, so the condition turns true after 500 ms whatever
        // the screen does; this waits out answers that leave the screen unchanged, which no
        // condition on the screen could detect.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses the first amount and pays with WeChat; returns the gateway's pay page the app opened. */
    private static String chargeFirstAmount(TopUpActivity topUp) {
        RecyclerView grid = topUp.findViewById(R.id.recyclerview);
        // The amount grid fills from a request, so the first row may not exist yet.
        waitFor(() -> grid.getChildCount() > 0);
        // The click goes to item_top_up inside the first row, which selects the first amount
        // before the pay button is tapped.
        grid.getChildAt(0).findViewById(R.id.item_top_up).performClick();
        topUp.findViewById(R.id.top_up_btn).performClick();
        // The payment choice is a PopupWindow, not a dialog, so it is found through the
        // application's shadow as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_charge_weixin).performClick();
        // A one-element array lets the lambda keep the intent it found, since locals captured by a
        // lambda must be effectively final; the intent cannot be fetched again afterwards because
        // getNextStartedActivity removes it.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(topUp).getNextStartedActivity()) != null);
        // ACTION_VIEW means the pay page is opened as a link, outside the app; its URL is what the
        // caller gets.
        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        return page[0].getDataString();
    }

    @Test
    public void unpaidTopUpLeavesTheBalanceAndShowsTheNote() {
        ActivityController<TopUpActivity> c = open(myTab(), R.id.top_up, TopUpActivity.class);
        TopUpActivity topUp = c.get();
        // A fresh account shows 余额：0书币; the text can only match once both the balance and the unit
        // loaded in myTab are in.
        waitFor(() -> text(topUp, R.id.balance).equals("余额：0书币"));
        assertEquals("reader", text(topUp, R.id.nickname));

        // The note arrives on its own request: a tap before it shows the layout's text, the next one the note.
        waitFor(() -> {
            // Each try dismisses its dialog when the note is missing, so the next tap's dialog is
            // the latest one; get(1) is the second text found in that dialog's view tree.
            topUp.findViewById(R.id.what_is_yue).performClick();
            Dialog note = ShadowDialog.getLatestDialog();
            boolean arrived = texts(note.getWindow().getDecorView()).get(1).startsWith("书币是本站的虚拟货币");
            if (!arrived) note.dismiss();
            return arrived;
        });

        String page = chargeFirstAmount(topUp);
        // The URL is also the assertion message, so a failure prints the page actually opened.
        assertTrue(page, page.contains("pay/page?orderid="));
        // Pausing and resuming stands for leaving for the pay page and coming back without paying.
        c.pause().resume();
        // An unchanged balance cannot be waited for, so settle gives any late answer its chance
        // before the balance is read.
        settle();
        assertEquals("余额：0书币", text(topUp, R.id.balance));
        assertFalse(topUp.isFinishing());
    }

    @Test
    public void paidTopUpIsCreditedOnceAndShowsInTheRecords() {
        MainActivity main = myTab();
        ActivityController<TopUpActivity> c = open(main, R.id.top_up, TopUpActivity.class);
        TopUpActivity topUp = c.get();
        chargeFirstAmount(topUp);
        // orders().get(0) is the order chargeFirstAmount just created, the only one this test
        // makes.
        server.markPaid(server.orders().get(0));
        c.pause().resume();
        waitFor(() -> text(topUp, R.id.balance).equals("余额：600书币"));
        // A second resume must not credit the same order again: the records screen later still
        // shows 600, where a second credit would give 1200.
        c.pause().resume();
        settle();
        // Opened from the My tab, the top-up screen stays open after paying, unlike the shortfall
        // case in the next test.
        assertFalse(topUp.isFinishing());
        c.pause().stop().destroy();

        TopUpRecordActivity records = open(main, R.id.top_up_record, TopUpRecordActivity.class).get();
        waitFor(() -> text(records, R.id.balance).equals("余额：600书币"));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        String rows = shown(records);
        // The bars in the expected strings separate single texts as shown returns them, so |600|
        // matches a text of exactly 600 and not, say, 6000.
        assertTrue(rows, rows.contains("微信支付") && rows.contains("|600|"));
        records.findViewById(R.id.top_up_btn).performClick();
        idleFor(100); // lets ButterKnife's click debounce, a static, open again for the next test
        assertEquals(TopUpActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topUpFromAShortfallClosesOncePaidAndTheRewardShowsInTheRecords() {
        MainActivity main = myTab();
        Intent intent = new Intent(app, RewardActivity.class).putExtra("book_id", "101")
                .putExtra("book_name", "星河远行").putExtra("type", 0);
        RewardActivity reward = launch(RewardActivity.class, intent);
        waitFor(() -> text(reward, R.id.vote_user_balance).equals("账户余额：0书币"));
        reward.findViewById(R.id.btn_reward).performClick();
        // With a balance of 0, tapping reward brings up the shortfall dialog; buzu_confirm is its
        // button that leads to top-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.buzu_confirm).performClick();
        Intent next = shadowOf(reward).getNextStartedActivity();
        // Built from the reward screen's own intent, so the top-up screen gets whatever extras
        // that screen set.
        ActivityController<TopUpActivity> c = Robolectric.buildActivity(TopUpActivity.class, next).setup();
        chargeFirstAmount(c.get());
        server.setPaid(true);
        c.pause().resume();
        // Opened from the shortfall, the screen closes itself once paid; in the test above it
        // stays open.
        waitFor(() -> c.get().isFinishing());

        // The same intent is used again, so this is the same book, and the balance now shows the
        // 600 just paid.
        RewardActivity again = launch(RewardActivity.class, intent);
        waitFor(() -> text(again, R.id.vote_user_balance).equals("账户余额：600书币"));
        again.findViewById(R.id.btn_reward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dashang_confirm).performClick();
        waitFor(again::isFinishing);

        GeneralRecordActivity sale = open(main, R.id.expense_calendar, GeneralRecordActivity.class).get();
        waitFor(() -> shown(sale).contains("星河远行 打赏|"));
        assertEquals(2, ((RecyclerView) sale.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        ActlogActivity actlog = open(main, R.id.exceptional_record, ActlogActivity.class).get();
        waitFor(() -> shown(actlog).contains("|星河远行|"));
        // The reward record shows an amount of 100 in the coin unit.
        assertTrue(shown(actlog).contains("|100|书币"));
        // The flower tab has no records for this user, so its empty tip must show after switching.
        actlog.findViewById(R.id.actlog_flower_btn).performClick();
        waitFor(() -> shown(actlog).contains("暂无数据"));
    }

    @Test
    public void emptyRecordsShowTheEmptyTip() {
        MainActivity main = myTab();
        TopUpRecordActivity records = open(main, R.id.top_up_record, TopUpRecordActivity.class).get();
        // Balance, top-up button and empty tip must appear in this order, with no rows between
        // them.
        waitFor(() -> shown(records).contains("余额：0书币|充值|暂无数据"));
        GeneralRecordActivity sale = open(main, R.id.expense_calendar, GeneralRecordActivity.class).get();
        waitFor(() -> shown(sale).contains("暂无数据"));
        ActlogActivity actlog = open(main, R.id.exceptional_record, ActlogActivity.class).get();
        waitFor(() -> shown(actlog).contains("暂无数据"));
    }

    /** Writes comments as the given user through the app's own api (the book detail screen's call). */
    private void comment(String uid, int n) {
        BookApi api = ReaderApplication.getsInstance().getAppComponent().getReaderApi();
        // Each call blocks until the server answers, so all n comments exist before the caller
        // goes on; with n of 12 their texts run from 第1条 to 第12条.
        for (int i = 1; i <= n; i++) api.addComment(uid, 101, 5, "第" + i + "条").toBlocking().single();
    }

    @Test
    public void myCommentsLoadPageByPageAndOpenTheirDetail() {
        MainActivity main = myTab();
        MyCommentsActivity mine = open(main, R.id.my_comments, MyCommentsActivity.class).get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The user has written nothing yet, so the list starts with the empty tip.
        waitFor(() -> shown(mine).contains("暂无数据"));
        // comments written since: a refresh brings the rows in place of the tip
        comment("1", 12);
        mine.onRefresh();
        idleFor(1000);
        // 12 comments exist but a page holds 10, so the first refresh shows only 10 rows.
        waitFor(() -> adapter.getData().size() == 10 && list.isShown() && list.getChildCount() > 0);
        assertFalse(shown(mine).contains("暂无数据"));
        // Scrolling to the last row brings the load-more footer into view, and binding it asks for
        // the next page, which holds the remaining 2.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 12);
        assertFalse(shown(mine), shown(mine).contains("加载失败"));

        list.scrollToPosition(0);
        idleFor(100);
        // Scrolling back to the top first makes child 0 the first comment's row, whose
        // rl_my_comment area opens the detail screen.
        list.getChildAt(0).findViewById(R.id.rl_my_comment).performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(CommentDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // a later page that fails: the footer offers it again, and pull-down comes back
        mine.onRefresh();
        idleFor(1000);
        waitFor(() -> adapter.getData().size() == 10);
        // With the server stopped, the request for the next page fails, and the footer shows 加载失败.
        server.stop();
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> shown(mine).contains("加载失败"));
        // Pull-down must still be enabled after a failed page, so the user can refresh.
        assertTrue(mine.findViewById(R.id.swipe).isEnabled());
        // The private page counter still reads 1: the failed page did not move it on.
        assertEquals(1, ReaderTest.field(mine, "page"));
    }

    @Test
    public void messagesTellOfRepliesToTheUsersComments() {
        MainActivity main = myTab();
        comment("1", 1);
        BookApi api = ReaderApplication.getsInstance().getAppComponent().getReaderApi();
        api.postUser("writer", "writer@example.com", "654321", "654321").toBlocking().single();
        // The user registered above replies to comment 1, the one the signed-in user just wrote,
        // which is what the message screen must report.
        api.addReply("2", 1, "写得好").toBlocking().single();
        MessageActivity messages = open(main, R.id.my_message, MessageActivity.class).get();
        waitFor(() -> shown(messages).contains("评论回复|writer 回复了你在《星河远行》的评论：写得好|"));
    }
}
