/*
 * Exercises book 101's detail screen and the screens and popups it opens, against the in-process
 * server. Test data is set up and checked directly through the app's BookApi with blocking calls,
 * while the UI is driven by a local tap that clicks and then idles the main looper. open launches
 * the detail screen and waits for its title. next asserts and consumes a started intent without
 * launching it, whereas follow launches it. Money comes from topUp, which creates an order, has
 * the server mark it paid and fetches the result, crediting 100 per yuan as the balances asserted
 * here show.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.activity.SearchActivity2;
import com.lanvitra.readerEx.ui.chapters.ChaptersActivity;
import com.lanvitra.readerEx.ui.comments.MoreCommentsActivity;
import com.lanvitra.readerEx.ui.comments.details.CommentDetailsActivity;
import com.lanvitra.readerEx.ui.interactive.reward.RewardActivity;
import com.lanvitra.readerEx.ui.interactive.vote.VoteActivity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.widget.SharePopupWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book detail and what it hosts: sharing, comments, votes, rewards, feedback and bulk buying. */
public class BookDetailTest extends AppTest {

    /**
     * The counts and prices asserted below, such as 600 - 24 for the three paid chapters, rest on
     * the server's seed data for this id.
     */
    private static final int BOOK = 101; // 星河远行: 5 chapters, the last 3 paid at 8 each

    @Test
    public void detailShowsTheBookItsHotCommentsAndOthersAlsoRead() {
        // Four comments exist before the screen opens. The hot list shows three of them, while the
        // count label and the newest text show all four are known.
        for (int i = 1; i <= 4; i++) api().addComment("1", BOOK, 5, "评论" + i).toBlocking().first();
        LueBookDetailActivity d = open(BOOK);
        waitFor(() -> rv(d, R.id.rvHotReview).getAdapter().getItemCount() == 3);
        String s = shown(d);
        for (String t : new String[]{"星河远行", "4.5", "(124人评分)", "作者：顾远舟", "分类：玄幻", "来源：本站原创",
                "36", "210", "880", "共五章", "星河", "冒险", "评论（4)", "评论4"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        TextView intro = d.findViewById(R.id.tvlongIntro);
        // Each tap on the intro switches its line limit between 4 and 20.
        assertEquals(4, intro.getMaxLines());
        tap(intro);
        assertEquals(20, intro.getMaxLines());
        tap(intro);
        assertEquals(4, intro.getMaxLines());

        // find needs a shown TextView whose text is exactly "冒险". The intent it starts carries
        // that text as the search term.
        tap(find(d.findViewById(R.id.tag_group), "冒险"));
        assertEquals("冒险", next(d, SearchActivity2.class).getStringExtra("search_text"));
        tap(d.findViewById(R.id.btnJoinCollection));
        next(d, LueReadActivity.class);
        tap(d.findViewById(R.id.directory_section_rl));
        assertEquals("101", next(d, ChaptersActivity.class).getStringExtra("book_id"));
        // others also read: the best sellers, four a page; a tap opens that book
        waitFor(() -> ((ViewGroup) d.findViewById(R.id.rg_doukan)).getChildCount() > 0);
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.rg_doukan)).getChildCount());
        // item climbs from the title to its list row, so the tap hits the row's click handler.
        tap(item(find(d.findViewById(R.id.vp_recommend), "雨巷来信")));
        // getIntExtra falls back to 0, so a missing extra fails the comparison instead of
        // throwing.
        assertEquals(103, next(d, LueBookDetailActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void shareIconOpensThePopupAndAPlatformSharesTheBook() {
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.main_title_right));
        // The popup is taken from the application shadow's latest popup window, since the activity
        // does not hand it out.
        PopupWindow pop = shadowOf(d.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof SharePopupWindow && pop.isShowing());
        tap(pop.getContentView().findViewById(R.id.ll_share_qq));
        // Choosing a platform closes the popup and shows the success toast.
        assertFalse(pop.isShowing());
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutEveryActionOffersLogin() {
        api().addComment("1", BOOK, 4, "好书").toBlocking().first();
        LueBookDetailActivity d = open(BOOK);
        waitFor(() -> rv(d, R.id.rvHotReview).getAdapter().getItemCount() == 1);
        View row = rv(d, R.id.rvHotReview).getChildAt(0);
        for (View v : new View[]{d.findViewById(R.id.btnBuy), d.findViewById(R.id.monthly_ticket_ll),
                d.findViewById(R.id.flower_ll), d.findViewById(R.id.reward_ll), d.findViewById(R.id.tv_comment),
                d.findViewById(R.id.tv_feed_back), row.findViewById(R.id.tvCommentsNum)}) {
            tap(v);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            next(d, LoginActivity.class);
        }
        tap(row.findViewById(R.id.ll_like));
        // The like uses a different dialog, confirmed through out_confirm, and the like count
        // stays at 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.out_confirm));
        next(d, LoginActivity.class);
        assertEquals("0", ((TextView) row.findViewById(R.id.tvHelpfulYes)).getText().toString());
    }

    @Test
    public void likeAndUnlikeChangeTheCountAtOnceAndOnTheServer() {
        String uid = login();
        api().addComment(uid, BOOK, 4, "好书").toBlocking().first();
        LueBookDetailActivity d = open(BOOK);
        waitFor(() -> rv(d, R.id.rvHotReview).getAdapter().getItemCount() == 1);
        View row = rv(d, R.id.rvHotReview).getChildAt(0);
        TextView count = row.findViewById(R.id.tvHelpfulYes);
        tap(row.findViewById(R.id.ll_like));
        // The count changes as soon as the click is made, before the server answers; the server's
        // record is then polled through hot.
        assertEquals("1", count.getText().toString());
        waitFor(() -> hot(uid).getIs_zan() == 1 && hot(uid).getZan() == 1);
        tap(row.findViewById(R.id.ll_like));
        assertEquals("0", count.getText().toString());
        waitFor(() -> hot(uid).getIs_zan() == 0 && hot(uid).getZan() == 0);
    }

    @Test
    public void writeCommentRefusesEmptyTextThenPostsAndReloads() {
        login();
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.tv_comment));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment_send));
        // Polled because the refusal toast may come after the dialog's click handler returns.
        waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        tap(d.findViewById(R.id.tv_comment));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_content)).setText("想看下一卷");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment_send));
        waitFor(() -> shown(d).contains("想看下一卷") && shown(d).contains("评论（1)"));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentRowOpensItsDetailsWhereAReplyPostsAndReloads() {
        String uid = login();
        api().addComment(uid, BOOK, 4, "好书").toBlocking().first();
        LueBookDetailActivity d = open(BOOK);
        waitFor(() -> rv(d, R.id.rvHotReview).getAdapter().getItemCount() == 1);
        tap(rv(d, R.id.rvHotReview).getChildAt(0));
        CommentDetailsActivity c = follow(d, CommentDetailsActivity.class);
        waitFor(() -> shown(c).contains("好书"));
        tap(c.findViewById(R.id.tvCommentsNum)); // the reply count opens the reply box
        assertTrue(c.findViewById(R.id.layout_comment).isShown());
        ((EditText) c.findViewById(R.id.et_comment)).setText("同感");
        tap(c.findViewById(R.id.ib_send_comment));
        // Sending hides the reply box right away; the reply itself shows only after the reload.
        assertFalse(c.findViewById(R.id.layout_comment).isShown());
        waitFor(() -> shown(c).contains("同感"));
        assertEquals("1", ((TextView) c.findViewById(R.id.tvCommentsNum)).getText().toString());

        // a like before the comment has come (here it never does) changes nothing
        server.stop();
        // The same intent with the server down: the comment never loads, and a tap on like leaves
        // the label as it was.
        CommentDetailsActivity empty = launch(CommentDetailsActivity.class, c.getIntent());
        TextView likes = empty.findViewById(R.id.tvHelpfulYes);
        String before = likes.getText().toString();
        tap(empty.findViewById(R.id.ll_like));
        assertEquals(before, likes.getText().toString());
    }

    @Test
    public void moreCommentsPagesByTenWithLoadMoreAndRefresh() {
        for (int i = 1; i <= 12; i++) api().addComment("1", BOOK, 3, "第" + i + "条").toBlocking().first();
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.tvMoreReview));
        MoreCommentsActivity m = follow(d, MoreCommentsActivity.class);
        RecyclerView list = rv(m, R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Moves the looper clock one second so delayed work, if any is posted, runs before polling
        // starts.
        idleFor(1000);
        waitFor(() -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 12);
        list.scrollToPosition(0); // a pull to refresh starts at the top of the list
        idleFor(100);
        // onRefresh is called directly, the same path a pull-down gesture triggers.
        m.onRefresh();
        idleFor(1000);
        waitFor(() -> adapter.getData().size() == 10);

        // a later page that fails comes back on the footer, and pull-down with it
        server.stop();
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(m.findViewById(R.id.swipe).isEnabled());
        // After the failed page, the field read back as page is still 1.
        assertEquals(1, ReaderTest.field(m, "page"));
    }

    @Test
    public void voteChargesTheBalanceAndAddsToTheBooksCount() {
        String uid = login();
        topUp(uid, 10); // 1000; a monthly ticket costs 100
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.monthly_ticket_ll));
        VoteActivity v = follow(d, VoteActivity.class);
        waitFor(() -> shown(v).contains("账户余额：1000"));
        for (int i = 0; i < 3; i++) tap(v.findViewById(R.id.amount_add));
        // The chosen amount shows with the gold unit the app reports.
        assertTrue(shown(v).contains("300" + CommonDataUtils.getGoldUnit()));
        tap(v.findViewById(R.id.vote_type_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dashang_confirm));
        waitFor(v::isFinishing);
        assertEquals(39, api().getBookDetails(BOOK, uid).toBlocking().first().getResult().getVipvote());
        assertEquals(700, api().getVote("flower", uid).toBlocking().first().getResult().getMoney());
    }

    @Test
    public void rewardOfATypedAmountChargesTheBalanceAndTheServersRefusalOffersTopUp() {
        String uid = login();
        topUp(uid, 6); // 600
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.reward_ll));
        RewardActivity r = follow(d, RewardActivity.class);
        waitFor(() -> shown(r).contains("账户余额：600"));
        ((EditText) r.findViewById(R.id.input_yue_bi)).setText("250");
        tap(r.findViewById(R.id.btn_reward));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dashang_confirm));
        waitFor(r::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());

        // the screen saw 350, but the balance is spent elsewhere before the confirm
        tap(d.findViewById(R.id.reward_ll));
        RewardActivity r2 = follow(d, RewardActivity.class);
        waitFor(() -> shown(r2).contains("账户余额：350"));
        EditText amount = r2.findViewById(R.id.input_yue_bi);
        // The short-balance dialog appears before any server call, which the dismiss right after
        // relies on.
        amount.setText("99999999999"); // more than an int holds, and than any balance
        tap(r2.findViewById(R.id.btn_reward));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.buzu_confirm).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        // a typed amount cleared again gives the chosen tile's price back
        tap(find(r2.getWindow().getDecorView(), "200" + CommonDataUtils.getGoldUnit()));
        // Typing 300 and then clearing it brings the chosen 200 tile's price back into the confirm
        // text.
        amount.setText("300");
        amount.setText("");
        tap(r2.findViewById(R.id.btn_reward));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dashang_content)).getText()
                .toString().contains("花费200"));
        // This spends 300 of the 350 on another book, so the confirmed 200 fails on the server and
        // leaves 50.
        api().postReward(uid, 300, "102").toBlocking().first(); // the balance is spent elsewhere
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dashang_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.buzu_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buzu_confirm));
        next(r2, TopUpActivity.class);
        assertEquals(50, api().getReward(uid).toBlocking().first().getResult().getMoney());
    }

    @Test
    public void feedbackSubmitsOnceContentAndContactAreFilled() {
        login();
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.tv_feed_back));
        FeedbackActivity f = follow(d, FeedbackActivity.class);
        View submit = f.findViewById(R.id.btn_feedback_submit);
        assertFalse(submit.isEnabled());
        ((EditText) f.findViewById(R.id.et_feedback_content)).setText("字体太小");
        assertFalse(submit.isEnabled());
        ((EditText) f.findViewById(R.id.et_feedback_contact)).setText("reader@example.com");
        assertTrue(submit.isEnabled());
        tap(submit);
        waitFor(f::isFinishing);
        assertEquals("反馈已接收", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bulkBuyingBuysTheChosenCountEachTimeThenTheBookIsBought() {
        String uid = login();
        topUp(uid, 6); // 600; the three paid chapters cost 8 each
        LueBookDetailActivity d = open(BOOK);
        buy(offer(d), "后1章");
        waitFor(() -> locked(uid) == 2);
        buy(offer(d), "全部2章"); // a second purchase with another count buys that count
        waitFor(() -> locked(uid) == 0);
        assertEquals(600 - 24, api().getReward(uid).toBlocking().first().getResult().getMoney());
        // Each poll taps buy again until the repeat-purchase toast shows, since the bought state
        // arrives after the purchase answer.
        waitFor(() -> {
            tap(d.findViewById(R.id.btnBuy));
            return app.getString(R.string.repeat_buy).equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void aShortBalanceOffersTopUpForVotesAndPurchasesAndTheServerSellsNothing() {
        String uid = login();
        LueBookDetailActivity d = open(BOOK);
        tap(d.findViewById(R.id.flower_ll));
        VoteActivity v = follow(d, VoteActivity.class);
        // The price and the balance come back together, so the balance is checked once the price
        // is shown.
        waitFor(() -> shown(v).contains("每票20")); // the price arrives with the balance
        assertTrue(shown(v).contains("账户余额：0"));
        tap(v.findViewById(R.id.amount_add));
        tap(v.findViewById(R.id.vote_type_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buzu_confirm));
        next(v, TopUpActivity.class);

        // the popup sees 100, but the balance is spent elsewhere before the confirm
        topUp(uid, 1);
        View pop = offer(d);
        String row = String.join("|", texts(pop));
        String unit = CommonDataUtils.getGoldUnit();
        // The row's texts are joined in view order, so the price label, price, unit, balance
        // label, balance and unit must appear next to each other.
        assertTrue(row, row.contains("价格：|8|" + unit + "|余额：|100|" + unit));
        api().postReward(uid, 100, "102").toBlocking().first();
        buy(pop, "后1章");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buzu_confirm));
        next(d, TopUpActivity.class);
        assertEquals(3, locked(uid));
    }

    // ---- helpers ----

    private static BookApi api() {
        // The same BookApi the app uses, so calls made here reach the in-process server with the
        // app's own settings.
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    private LueBookDetailActivity open(int id) {
        LueBookDetailActivity d = launch(LueBookDetailActivity.class,
                new Intent(app, LueBookDetailActivity.class).putExtra("bookId", id));
        // The title is filled only once the book's details come back, which marks the screen as
        // loaded.
        waitFor(() -> ((TextView) d.findViewById(R.id.tvBookListTitle)).getText().length() > 0);
        return d;
    }

    /** Tops the user up by yuan through an order the stand-in gateway reports paid. */
    private void topUp(String uid, int yuan) {
        // The order number from the server is marked paid; fetching the top-up result is the call
        // that credits the balance.
        String order = api().getOrderNumber(uid, yuan, "weixin").toBlocking().first().getResult().getOrderNo();
        server.markPaid(order);
        api().getTopUpResult(order).toBlocking().first();
    }

    /** Taps the buy button; the bulk-buy popup's content once it shows. */
    private View offer(LueBookDetailActivity d) {
        // Clearing toasts here keeps an earlier toast from satisfying a later wait for the same
        // text.
        ShadowToast.reset();
        tap(d.findViewById(R.id.btnBuy));
        waitFor(() -> shadowOf(d.getApplication()).getLatestPopupWindow() != null
                && shadowOf(d.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(d.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void buy(View pop, String option) {
        // Picks the option row by its exact text, presses buy and confirms in the dialog that
        // follows.
        tap(find(pop.findViewById(R.id.rv_chapters), option));
        tap(pop.findViewById(R.id.btn_buy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dashang_confirm));
    }

    private int locked(String uid) {
        // vipcount from the chapter options; it is 3 for book 101 before any purchase, as asserted
        // above.
        return api().getChapterOption(BOOK, uid).toBlocking().first().getResult().getVipcount();
    }

    private BookDetailsCommentsEntity.ResultBean hot(String uid) {
        // The first comment on page 1 of the book's comments, as seen by uid, so is_zan reflects
        // that user's like.
        return api().getBookDetailsComments(BOOK, 1, uid).toBlocking().first().getResult().get(0);
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife lets the next click through). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Consumes the intent; when none was started, the comparison reports the expected name
        // against null.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    private static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The list row that holds v. */
    private static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The shown view whose text is exactly this, searched under root. */
    private static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
