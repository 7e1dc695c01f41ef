/*
 * Drives the My tab and the account screens end to end against the in-process book server, one
 * user journey per test. myTab builds MainActivity by hand so the fourth tab is chosen before the
 * screen starts, and the test then moves from screen to screen with follow, which launches the
 * intent the previous activity started. Every tap goes through tap, which asserts the view is
 * enabled and keeps taps more than a second apart using the static lastTap; login is overridden to
 * keep the same spacing. Results are read from toasts, the "msg" and "setting" preferences,
 * DaoUtils and the server's own records.
 */
package com.lanvitra.readerEx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvitra.readerEx.AppTest;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.actlog.ActlogActivity;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordActivity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.login.registered.RegisteredActivity;
import com.lanvitra.readerEx.ui.my.PersonalDataActivity;
import com.lanvitra.readerEx.ui.my.about.AboutActivity;
import com.lanvitra.readerEx.ui.my.avatar.AvatarActivity;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity;
import com.lanvitra.readerEx.ui.my.message.MessageActivity;
import com.lanvitra.readerEx.ui.my.nickname.NicknameActivity;
import com.lanvitra.readerEx.ui.my.password.PasswordActivity;
import com.lanvitra.readerEx.ui.my.set.SetActivity;
import com.lanvitra.readerEx.ui.my.sex.SexActivity;
import com.lanvitra.readerEx.ui.record.TopUpRecordActivity;
import com.lanvitra.readerEx.ui.signin.MyShuQuanActivity;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.YanZhengMaTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The My tab, login, registration, password reset, personal data and settings. */
public class AccountTest extends AppTest {

    /**
     * Set anew by each myTab call; back, openLogin and the tests' main.get() calls work only after
     * myTab has run in the same test.
     */
    private ActivityController<MainActivity> main;

    /** The main screen with its fourth tab chosen (before the server's gold unit has come back). */
    private void myTab() {
        // Only create runs before the click, so the fourth tab is already chosen when start,
        // postCreate, resume and visible run.
        main = Robolectric.buildActivity(MainActivity.class).create();
        main.get().findViewById(R.id.main_tab_4).performClick();
        main.start().postCreate(null).resume().visible();
        // Advances the paused main looper's clock by 100 ms and runs what is due by then; answers
        // that come back on io threads may still be pending, which is why tests use waitFor after
        // this.
        idleFor(100);
    }

    /** The user comes back to the main screen from another one. */
    private void back() {
        // Pausing and then resuming puts the screen through the steps it takes on a return; any
        // refresh this starts is waited for by the caller.
        main.pause().resume();
        idleFor(100);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView or one of its subclasses in
     * that activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Wall-clock time of the last tap or login. Being static, it carries over from one test to the
     * next, which can only make the first wait of a test longer.
     */
    private static long lastTap;

    /** A user's tap: only on an enabled view, and never twice within the app's click filter. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // The message names the view by its resource entry name, e.g. "enabled login_btn", so a
        // disabled view is reported by name.
        assertTrue("enabled " + a.getResources().getResourceEntryName(id), v.isEnabled());
        // The wait comes before the click, so time spent between taps on other work counts toward
        // the gap.
        waitOutClickFilter();
        v.performClick();
        // Stamped after the click, so the next tap's gap is measured from this click.
        lastTap = System.currentTimeMillis();
        idleFor(100);
    }

    private static void waitOutClickFilter() {
        // Sleeps for whatever remains of a 1001 ms gap: with lastTap at 5000 and now at 5300 it
        // sleeps 701 ms. A result of zero or less means the gap has already passed, and there is
        // no sleep.
        long wait = lastTap + 1001 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected String login(String name, String password) {
        // The base login clicks the login button without tap, so the spacing is kept here: a wait
        // before the click and a fresh stamp after it.
        waitOutClickFilter();
        String uid = super.login(name, password);
        lastTap = System.currentTimeMillis();
        return uid;
    }

    /**
     * Polls because a toast that follows a server answer appears only once the io thread replies
     * and the main looper runs. Only the latest toast is compared, and it must match exactly.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The latest dialog must be an AlertDialog. button is a DialogInterface constant such as
     * BUTTON_NEGATIVE, and the looper then runs for 100 ms so the click's effects take place.
     */
    private static void confirm(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(button).performClick();
        idleFor(100);
    }

    @Test
    public void myTabShowsLoginThenTheUserAndFallsBackToTheSavedUser() {
        myTab();
        MainActivity m = main.get();
        assertEquals("登录", text(m, R.id.login));
        tap(m, R.id.login);
        LoginActivity login = follow(m, LoginActivity.class);
        type(login, R.id.login_account, "reader");
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_btn);
        waitFor(login::isFinishing);
        // The login flow writes the nickname to the "msg" preferences, which is checked here
        // before the tab is shown again.
        assertEquals("reader", app.getSharedPreferences("msg", 0).getString("nickname", ""));
        back();
        waitFor(() -> "reader".equals(text(m, R.id.login)));
        assertEquals("书币", text(m, R.id.tv_cao));
        // Once logged in, the label shows the name and is disabled, so tapping it no longer leads
        // anywhere.
        assertFalse(m.findViewById(R.id.login).isEnabled());

        // the screen goes while the tab's refresh is on its way; its answer finds no view to fill
        TestScheduler io = new TestScheduler();
        // Every Schedulers.io call now returns this TestScheduler, so the refresh requested by the
        // resume below is held until triggerActions releases it after destroy.
        RxJavaHooks.setOnIOScheduler(s -> io);
        List<Throwable> crashes = new ArrayList<>(); // RxAndroid hands what would end the app here
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach the main thread's handler are collected here instead of failing
        // elsewhere, so the assertion after the try can list them.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            main.pause().resume();
            main.pause().stop().destroy();
            io.triggerActions();
            idleFor(100);
        } finally {
            // Both the scheduler hook and the thread handler are global, so they are restored in
            // finally even if a lifecycle step throws; otherwise they would carry over to later
            // tests.
            RxJavaHooks.reset();
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());

        // With the server stopped, the new screen can only show what the app stored locally: the
        // name from the earlier login and a balance of "0".
        server.stop();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.main_tab_4).performClick();
        waitFor(() -> "reader".equals(text(again, R.id.login)));
        assertEquals("0", text(again, R.id.yueBiTotal));
    }

    @Test
    public void myTabEntriesAskForLoginThenOpenTheirScreens() {
        myTab();
        MainActivity m = main.get();
        int[] entries = {R.id.user_avatar, R.id.ll_yuebi, R.id.top_up, R.id.ll_shuquan, R.id.top_up_record,
                R.id.expense_calendar, R.id.exceptional_record, R.id.my_comments, R.id.my_message, R.id.feedback};
        Class<?>[] screens = {PersonalDataActivity.class, TopUpActivity.class, TopUpActivity.class,
                MyShuQuanActivity.class, TopUpRecordActivity.class, GeneralRecordActivity.class,
                ActlogActivity.class, MyCommentsActivity.class, MessageActivity.class, FeedbackActivity.class};
        for (int id : entries) {
            m.findViewById(id).performClick();
            idleFor(100);
            // getNextStartedActivity also removes the intent, so null here proves this click
            // started no screen while logged out.
            assertNull(shadowOf(m).getNextStartedActivity());
            confirm(DialogInterface.BUTTON_NEGATIVE);
        }
        m.findViewById(R.id.feedback).performClick();
        idleFor(100);
        // The positive button of the same prompt is the one that leads to LoginActivity.
        confirm(DialogInterface.BUTTON_POSITIVE);
        follow(m, LoginActivity.class);

        // login launches its own LoginActivity; the one followed above is not used. back then
        // makes the tab show the logged-in user.
        login();
        back();
        for (int i = 0; i < entries.length; i++) {
            m.findViewById(entries[i]).performClick();
            idleFor(100);
            // The cast is unchecked, and it holds because screens contains only activity classes.
            follow(m, (Class<? extends Activity>) screens[i]);
        }
        m.findViewById(R.id.set).performClick();
        follow(m, SetActivity.class);
    }

    /** The login screen as a user reaches it: the My tab's 登录. */
    private LoginActivity openLogin() {
        myTab();
        tap(main.get(), R.id.login);
        return follow(main.get(), LoginActivity.class);
    }

    /**
     * The next test sees the last account prefilled on a fresh login screen and refusals for an
     * empty field and a wrong password.
     */
    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() {
        // the account of the last login is filled in again; the password is left empty
        app.getSharedPreferences("msg", 0).edit().putString("phone", "reader").commit();
        LoginActivity login = openLogin();
        assertEquals("reader", text(login, R.id.login_account));
        tap(login, R.id.login_btn);
        // An empty password is refused without a server call, so the toast is already there and no
        // wait is needed.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_password, "654321");
        tap(login, R.id.login_btn);
        // A wrong password needs a server round trip; after it there is no user id and no stored
        // user, and the screen stays open.
        waitForToast("用户名或密码错误");
        assertEquals("", CommonDataUtils.getUserId(app));
        assertTrue(DaoUtils.queryAll().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartySignInLogsInAsAThirdPartyUserUnlessCancelled() {
        LoginActivity login = openLogin();
        // The property is set only around the first tap; the assertions below show that this tap
        // ends with the cancel toast and no user id.
        System.setProperty("stubs.dir", "target/no-stubs");
        try {
            tap(login, R.id.iv_login_wechat);
        } finally {
            System.clearProperty("stubs.dir");
        }
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        assertEquals("", CommonDataUtils.getUserId(app));

        int[] buttons = {R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_weibo};
        String[] names = {"微信读者", "QQ读者", "微博读者"};
        for (int i = 0; i < buttons.length; i++) {
            // Each round uses a fresh LoginActivity. Each login replaces the last one, so the tab
            // ends up showing names[2].
            LoginActivity next = launch(LoginActivity.class);
            tap(next, buttons[i]);
            waitFor(next::isFinishing);
            User user = DaoUtils.queryUser(CommonDataUtils.getUserId(app));
            assertEquals(names[i], user.getUsername());
            assertTrue(user.isThird());
            // The sex comes in after the login screen has already finished, so it is polled.
            waitFor(() -> "保密".equals(DaoUtils.queryUser(CommonDataUtils.getUserId(app)).getSex()));
        }
        back();
        waitFor(() -> "微博读者".equals(text(main.get(), R.id.login)));
        tap(main.get(), R.id.user_avatar);
        PersonalDataActivity data = follow(main.get(), PersonalDataActivity.class);
        // A third-party user's personal data screen hides the change-password row.
        assertEquals(View.GONE, data.findViewById(R.id.change_password_rl).getVisibility());
    }

    @Test
    public void registrationChecksInOrderRefusesATakenNameAndTheNewAccountLogsIn() {
        LoginActivity login = openLogin();
        tap(login, R.id.new_user_registration);
        RegisteredActivity reg = follow(login, RegisteredActivity.class);
        // Each row holds an account, password, email and expected toast. Each row fixes the field
        // that failed in the row before, so the rows show the order of the checks: name length,
        // password length, email, then the code. The wrong code typed once above stays in place
        // for every row.
        String[][] steps = {
                {"r", "123", "bad", "用户名长度范围为2~16，请输入合法的用户名"},
                {"reader", "123", "bad", "密码长度范围为6~20，请输入合法的密码"},
                {"reader", "secret1", "bad", "请输入合法的邮箱"},
                {"reader", "secret1", "new@example.com", "请输入正确的验证码"}};
        type(reg, R.id.registered_code, "0000");
        for (String[] step : steps) {
            type(reg, R.id.registered_account, step[0]);
            type(reg, R.id.registered_password, step[1]);
            type(reg, R.id.cet_email, step[2]);
            tap(reg, R.id.login_register);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // Tapping the code image draws a new code. The new one is typed in lower case, and the
        // name check failing afterwards shows the code was accepted.
        String shown = YanZhengMaTool.getInstance().getCode();
        reg.findViewById(R.id.iv_code).performClick();
        String redrawn = YanZhengMaTool.getInstance().getCode();
        assertFalse(shown.equals(redrawn));
        type(reg, R.id.registered_code, redrawn.toLowerCase());
        tap(reg, R.id.login_register);
        waitForToast("用户名已存在");

        // Only the name changes. The rest of the form, including the accepted code, stays as
        // typed.
        type(reg, R.id.registered_account, "newbie");
        tap(reg, R.id.login_register);
        waitForToast("注册成功,请登录");
        assertTrue(reg.isFinishing());
        // Uses the overridden login, so the account just created is proven to work from a fresh
        // login screen.
        assertEquals("newbie", DaoUtils.queryUser(login("newbie", "secret1")).getUsername());
    }

    @Test
    public void passwordResetMailsACodeRefusesAWrongOneAndSetsTheNewPassword() {
        LoginActivity login = openLogin();
        tap(login, R.id.forgot_password);
        RegisteredActivity reset = follow(login, RegisteredActivity.class);
        // Opened through forgot password, the same RegisteredActivity hides the image code.
        assertEquals(View.GONE, reset.findViewById(R.id.iv_code).getVisibility());
        type(reset, R.id.cet_email, "reader@example.com");
        tap(reset, R.id.code);
        waitForToast("邮件发送成功");
        // The code the server generated must appear in the first mail in its outbox.
        String code = server.lastResetCode("reader@example.com");
        assertTrue(server.outbox().get(0).contains(code));
        assertFalse(reset.findViewById(R.id.code).isClickable());
        // Moves the looper clock 60 seconds forward. After that the send button's label has
        // changed from the countdown back to a retry label.
        idleFor(60000);
        assertEquals("重新验证", text(reset, R.id.code));

        // The submit button stays disabled until the password and the code are both filled.
        assertFalse(reset.findViewById(R.id.login_register).isEnabled());
        type(reset, R.id.registered_password, "newpass1");
        assertFalse(reset.findViewById(R.id.login_register).isEnabled());
        // Prefixing "x" makes the code differ from the mailed one, so the server refuses it and
        // the screen stays open.
        type(reset, R.id.registered_code, "x" + code);
        tap(reset, R.id.login_register);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());

        type(reset, R.id.registered_code, code);
        tap(reset, R.id.login_register);
        waitForToast("修改密码成功,请登录");
        assertTrue(reset.isFinishing());
        assertFalse(login("reader", "newpass1").isEmpty());
    }

    @Test
    public void personalDataChangesAvatarNicknameSexAndPassword() throws Exception {
        login();
        myTab();
        tap(main.get(), R.id.user_avatar);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // The controller is kept instead of using follow, so screen.pause().resume() below can
        // make the screen show the changes made by its child screens.
        ActivityController<PersonalDataActivity> screen = Robolectric.buildActivity(PersonalDataActivity.class, next);
        PersonalDataActivity data = screen.setup().get();
        assertEquals("保密", text(data, R.id.sex));
        assertEquals(View.VISIBLE, data.findViewById(R.id.change_password_rl).getVisibility());

        tap(data, R.id.change_avatar_rl);
        AvatarActivity avatar = follow(data, AvatarActivity.class);
        tap(avatar, R.id.btn_choose_avatar);
        File picture = new File(app.getCacheDir(), "picked.png");
        // Writes a seven-byte file into the cache dir to be handed back as the picked picture.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        // Answers the pick request with RESULT_OK and a file Uri, the way a picker app returns a
        // choice, and the screen then uploads it.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("头像修改成功");
        String url = DaoUtils.queryUser(CommonDataUtils.getUserId(app)).getAvatar();
        assertTrue(url, url.contains("/avatar/"));

        tap(data, R.id.change_nickname_rl);
        NicknameActivity nick = follow(data, NicknameActivity.class);
        type(nick, R.id.input_nickname, "");
        // An empty nickname disables save.
        assertFalse(nick.findViewById(R.id.save_nickname).isEnabled());
        type(nick, R.id.input_nickname, "读书人");
        tap(nick, R.id.save_nickname);
        waitFor(nick::isFinishing);

        tap(data, R.id.change_sex_rl);
        SexActivity sex = follow(data, SexActivity.class);
        tap(sex, R.id.woman_rl);
        tap(sex, R.id.save_sex);
        waitFor(sex::isFinishing);
        // Both child screens have finished; pausing and resuming the kept screen shows the new
        // nickname and sex.
        screen.pause().resume();
        assertEquals("读书人", text(data, R.id.nickname));
        assertEquals("女", text(data, R.id.sex));
        back();
        waitFor(() -> "读书人".equals(text(main.get(), R.id.login)));

        tap(data, R.id.change_password_rl);
        PasswordActivity pwd = follow(data, PasswordActivity.class);
        // Each row holds the old password, the new one, the repeat and the expected toast. Only
        // the third row succeeds, so after the loop the account's password is "abcdef".
        String[][] tries = {{"111111", "abcdef", "abcdef", "旧密码不正确"},
                {"123456", "abcdef", "abcdeg", "两次输入的密码不一致"}, {"123456", "abcdef", "abcdef", "修改密码成功"}};
        for (String[] t : tries) {
            type(pwd, R.id.et_old_password, t[0]);
            type(pwd, R.id.et_new_password, t[1]);
            type(pwd, R.id.et_new_password_again, t[2]);
            tap(pwd, R.id.btn_change_password);
            waitForToast(t[3]);
        }
        // Clearing the old password disables the change button again.
        type(pwd, R.id.et_old_password, "");
        assertFalse(pwd.findViewById(R.id.btn_change_password).isEnabled());

        server.stop();
        // A fresh SexActivity saved while the server is down shows the error toast instead of
        // finishing.
        SexActivity failing = launch(SexActivity.class);
        tap(failing, R.id.save_sex);
        waitForToast("请求修改性别出错");
    }

    @Test
    public void settingsClearCacheKeepSwitchesOpenAboutAndLogOut() throws Exception {
        login();
        File junk = new File(app.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        // A 4096-byte file dated one minute back gives the cache a size that clearing must change.
        junk.setLastModified(System.currentTimeMillis() - 60000);
        myTab();
        tap(main.get(), R.id.set);
        SetActivity set = follow(main.get(), SetActivity.class);
        String before = text(set, R.id.tv_cache_size);
        tap(set, R.id.clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.out_confirm).performClick();
        // Checked right after the confirm click with no wait, so the clear and its toast happen
        // inside that click.
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
        assertFalse(before.equals(text(set, R.id.tv_cache_size)));

        SharedPreferences setting = app.getSharedPreferences("setting", 0);
        SwitchCompat push = set.findViewById(R.id.switch_receive_push);
        SwitchCompat auto = set.findViewById(R.id.switch_auto_buy);
        assertTrue(push.isChecked());
        assertFalse(auto.isChecked());
        push.performClick();
        // Turning push off is written to the "umeng_push" preferences as enabled=false.
        assertFalse(app.getSharedPreferences("umeng_push", 0).getBoolean("enabled", true));
        auto.performClick();
        ((SwitchCompat) set.findViewById(R.id.switch_only_wifi)).performClick();
        assertTrue(setting.getBoolean("auto", false) && setting.getBoolean("wifi", false));

        // A ResolveInfo registered for the market intent gives the rating entry something to
        // start. The started intent must carry the same Uri.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        tap(set, R.id.comments);
        assertEquals(market.getData(), shadowOf(set).getNextStartedActivity().getData());

        tap(set, R.id.about);
        AboutActivity about = follow(set, AboutActivity.class);
        assertEquals("1.0版本", text(about, R.id.app_version));
        tap(about, R.id.check_app_version_btn);
        waitForToast("已是最新版本");

        // Logout clears the user id and stored users, turns auto-buy off and puts push back on in
        // both preference files.
        tap(set, R.id.out);
        ShadowDialog.getLatestDialog().findViewById(R.id.out_confirm).performClick();
        assertTrue(set.isFinishing());
        assertEquals("", CommonDataUtils.getUserId(app));
        assertFalse(setting.getBoolean("auto", true));
        assertTrue(setting.getBoolean("receive_push", false)
                && app.getSharedPreferences("umeng_push", 0).getBoolean("enabled", false));
        assertTrue(DaoUtils.queryAll().isEmpty());
        back();
        // After returning, the tab shows the logged-out label again without waiting, so it reads
        // the cleared user on resume.
        assertEquals("登录", text(main.get(), R.id.login));
    }
}
