/*
 * Login screen that offers phone-and-password login and WeChat, QQ and Weibo login through
 * ShareSDK. Text watchers copy each edit into LoginPresenter, which enables or disables the login
 * button through startButton and stopButton. The login button and the third-party results both
 * hand work to the presenter. The presenter answers through the view methods, and loginSuc saves
 * the user, posts a sticky update event and closes the screen. ShareSDK callbacks are turned into
 * Handler messages, and the presenter call for each platform is chosen from the message in
 * handleMessage.
 */
package com.lanvitra.readerEx.ui.login.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.event.UpdateUserEvent;
import com.lanvitra.readerEx.helper.ClickFilter;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.login.registered.RegisteredActivity;
import com.lanvitra.readerEx.utils.DeviceUuidFactory;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.widget.ClearEditText;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements Handler.Callback,
        LoginContract.View, PlatformActionListener {

    /**
     * Filled in by setupActivityComponent; initDatas and configViews both dereference it, so
     * injection has to happen before them.
     */
    @Inject
    protected LoginPresenter mPresenter;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.login_account)
    ClearEditText loginAccount;
    @Bind(R.id.login_password)
    ClearEditText loginPassword;
    @Bind(R.id.login_btn)
    Button loginBtn;

    /**
     * Created in initDatas with this activity as its callback, so every message sent to it lands
     * in handleMessage on the thread that created it.
     */
    private Handler handler;
    private final static int MSG_SMSSDK_CALLBACK = 1;
    /**
     * Codes sent by the ShareSDK listener methods and switched on in handleMessage.
     */
    private final static int MSG_AUTH_CANCEL = 2;
    private final static int MSG_AUTH_ERROR = 3;
    private final static int MSG_AUTH_COMPLETE = 4;
    /**
     * Device id computed once in initDatas and sent with every third-party login.
     */
    private String uuid;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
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
        // Binding must come first because initData and listenEvents both read the bound views.
        ButterKnife.bind(this);
        // The saved phone is written into the field before the watchers exist, so it does not fire
        // afterTextChanged; initData therefore pushes the phone into the presenter directly.
        initData();
        listenEvents();
        handler = new Handler(this);
        uuid = new DeviceUuidFactory(mContext).getDeviceUuid();

    }

    @Override
    public void configViews() {
        // Gives the presenter its view, which all of its toasts, button changes and login results
        // go through.
        mPresenter.attachView(this);
    }


    /**
     * Each edit sends the whole current text of its field to the presenter, not the change, and
     * then re-checks the button. For example, typing into an empty password field with a saved
     * phone enables the button.
     */
    private void listenEvents() {
        TextWatcher loginTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.setPhone(loginAccount.getText().toString());
                mPresenter.changeLoginButtonState();
            }
        };
        loginAccount.addTextChangedListener(loginTextWatcher);
        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setPassword(loginPassword.getText().toString());
                mPresenter.changeLoginButtonState();
            }
        });
    }


    /**
     * Restores the phone number that the presenter's getUser last stored under "phone" in the
     * "msg" store, defaulting to an empty string.
     */
    private void initData() {
        mainTitleText.setText("登录");
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        String phone = (String) sp.get("phone", "", "msg");
        mPresenter.setPhone(phone);
        loginAccount.setText(phone);
        // Places the cursor after the restored number so the user can keep typing or delete from
        // its end.
        loginAccount.setSelection(loginAccount.length());
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    /**
     * Depends on loginSuc having already saved a user with this uid; the presenter asks for the
     * sex only after calling loginSuc.
     */
    @Override
    public void setSex(String uid, String sex) {
        User user = DaoUtils.queryUser(uid);
        user.setSex(sex);
        DaoUtils.updateUser(user);
    }

    //登陆成功
    @Override
    public void loginSuc(User user) {
        DaoUtils.saveUser(user);
        EventBus.getDefault().postSticky(new UpdateUserEvent());
        finish();
    }

    /**
     * View.setBackground(Drawable) exists only from API 16, hence the RequiresApi mark on both
     * button methods.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startButton() {
        loginBtn.setEnabled(true);
        loginBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void stopButton() {
        loginBtn.setEnabled(false);
        loginBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_tr));
    }

    /**
     * Clicks that ClickFilter reports as too fast are ignored. The rest are routed by view id, and
     * the same RegisteredActivity opens in "registered" or "forget" mode.
     */
    @OnClick({R.id.main_title_left, R.id.login_btn, R.id.new_user_registration,
            R.id.forgot_password})
    public void onViewClicked(View view) {
        if (!ClickFilter.isFastClick()) {
            switch (view.getId()) {
                case R.id.main_title_left:
                    finish();
                    break;
                case R.id.login_btn:
                    // Passes the shared preferences wrapper so a successful login can write the
                    // user's details into it.
                    mPresenter.checkUserInput(sp, mContext);
                    break;
                case R.id.new_user_registration:
                    RegisteredActivity.startActivity(this, "registered");
                    break;
                case R.id.forgot_password:
                    RegisteredActivity.startActivity(this, "forget");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Detaches the view so presenter callbacks arriving later are not sent to this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick(R.id.iv_login_wechat)
    public void loginWechat() {
        // Each social button looks up its ShareSDK platform by name and goes through the same
        // authorize path.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        authorize(platform, "weixin");
    }

    @OnClick(R.id.iv_login_qq)
    public void loginQQ() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        authorize(platform, "qq");
    }

    @OnClick(R.id.iv_login_weibo)
    public void loginWeibo() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        authorize(platform, "weibo");
    }

    /**
     * Only a non-null platform is used. Removing the stored account first makes ShareSDK authorize
     * again instead of reusing an earlier session. The listener is set before showUser(null),
     * which asks for the current user's info and reports back with ACTION_USER_INFOR.
     */
    private void authorize(Platform plat, String source) {
//      移除授权
        if (plat != null) {
            plat.removeAccount(true);
            plat.setPlatformActionListener(this);
            plat.showUser(null);
        }
    }

    /**
     * Only the user-info action is handled. The platform name and the result map are packed into
     * an Object[] so that handleMessage can unpack them in the same order.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
//        第三方登录成功，开始拉取用户数据
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = Message.obtain();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), res};
            handler.sendMessage(msg);
        }
    }

    /**
     * Failures of other actions are not reported to the user; every failure still prints its stack
     * trace.
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well, which does nothing for a
     * plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                //取消授权
                T.showShort(this, "取消授权");
            }
            break;
            case MSG_AUTH_ERROR: {
                //授权失败
                T.showShort(this, "授权失败");
            }
            break;
            case MSG_AUTH_COMPLETE: {
//                retrieve user from server
                Object[] objs = (Object[]) msg.obj;
                // Element 0 is the platform name set in onComplete and decides which login branch
                // runs.
                String platform = (String) objs[0];
                Platform thirdPlatform = null;
                String source;
                switch (platform) {
                    case "Wechat":
                        source = "weixin";
                        thirdPlatform = ShareSDK.getPlatform(Wechat.NAME);

                        // WeChat sends the platform user id, name, device uuid, icon and the
                        // "unionid" value from the platform's stored data.
                        mPresenter.thirdLogin(sp
                                , source
                                , thirdPlatform.getDb().getUserId()
                                ,
                                thirdPlatform.getDb().getUserName(),
                                uuid,
                                thirdPlatform.getDb().getUserIcon(),
                                thirdPlatform.getDb().get("unionid"));

                        break;
                    case "SinaWeibo":
                        source = "weibo";
                        thirdPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                        // Weibo fills the id slot with the access token and the unionid slot with
                        // the platform user id.
                        mPresenter.thirdLogin(sp, source,
                                thirdPlatform.getDb().getToken(), thirdPlatform.getDb().getUserName(), uuid,
                                thirdPlatform.getDb().getUserIcon(), thirdPlatform.getDb().getUserId());
                        break;
                    case "QQ":
                        thirdPlatform = ShareSDK.getPlatform(QQ.NAME);
                        // QQ needs one more request for its union id, so its login continues in
                        // onGetQQUnionID.
                        mPresenter.getQQUnionID(thirdPlatform.getDb().getToken());
                        break;
                    default:
                        break;
                }
                // thirdPlatform is set only for the three known names, so other names save no
                // avatar.
                if (thirdPlatform != null) {
                    // The saved icon is what the presenter's getUser falls back to when a phone
                    // login returns no avatar.
                    if (!NullUtil.isStringEmpty(thirdPlatform.getDb().getUserIcon())) {
                        //保存第三方头像
                        sp.put("avatar", thirdPlatform.getDb().getUserIcon(), "msg");
                    }
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    /**
     * The id is an empty string when the presenter could not read a union id, and the QQ login is
     * still sent with it.
     */
    @Override
    public void onGetQQUnionID(String id) {
        Platform thirdPlatform = ShareSDK.getPlatform(QQ.NAME);
        mPresenter.thirdLogin(sp, "qq"
                , thirdPlatform.getDb().getToken(),
                thirdPlatform.getDb().getUserName(),
                uuid,
                thirdPlatform.getDb().getUserIcon(),
                id);
    }
}
