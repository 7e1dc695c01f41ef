/*
 * Screen that serves both account registration and password reset, chosen by the "type" intent
 * extra ("registered" or "forget"). configViews sets the title, the button text and which inputs
 * are visible, then installs text watchers that cache input in fields. The watchers ask the
 * presenter whether submit should be enabled, and the presenter answers through
 * nextBtnAndDataStatus, which also stores the account and password back into fields. A submit
 * click hands the cached values to the presenter's checkUserAllInput, and the code link requests
 * an e-mailed code. The presenter must be injected and attached before any watcher fires, and it
 * is detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.login.registered;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.helper.ClickFilter;
import com.lanvitra.readerEx.helper.Helper;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.utils.YanZhengMaTool;
import com.lanvitra.readerEx.widget.ClearEditText;
import com.lanvitra.readerEx.widget.TimeCount;

import javax.inject.Inject;

/**
 * 注册和忘记密码合并在一起 通过type区分
 */
public class RegisteredActivity extends BaseActivity implements RegisteredContract.View {
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.registered_account)
    ClearEditText registeredAccount;
    @Bind(R.id.registered_code)
    ClearEditText registeredCode;
    @Bind(R.id.registered_password)
    ClearEditText registeredPassword;
    @Bind(R.id.cet_email)
    ClearEditText cet_email;
    @Bind(R.id.login_register)
    Button login_register;
    @Bind(R.id.iv_code)
    ImageView iv_code;
    @Bind(R.id.code)
    TextView code;
    /**
     * Mode string read from the intent. It is compared against "registered" and "forget"; any
     * other value leaves the title empty and every input in its layout default state.
     */
    private String type;
    @Inject
    protected RegisteredPresenter mPresenter;
    /**
     * Latest input values. They start empty so the presenter's length and equality checks work
     * before the user types. phone and password are written only by nextBtnAndDataStatus, while
     * captchaNum and email are written by their own watchers.
     */
    private String phone = "", email = "", password = "", captchaNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);//注入 presenter
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this); //绑定展示接口
        String title = "";
        // Registration shows the image captcha and the account field. Reset hides both and shows
        // the link that e-mails a code.
        if (type.equals("registered")) {
            title = "快速注册";
            login_register.setText("立即注册");
            code.setVisibility(View.GONE);
            iv_code.setVisibility(View.VISIBLE);
            registeredAccount.setVisibility(View.VISIBLE);
        } else if (type.equals("forget")) {
            title = "找回密码";
            login_register.setText("修改密码");
            code.setVisibility(View.VISIBLE);
            iv_code.setVisibility(View.GONE);
            registeredAccount.setVisibility(View.GONE);
        }
        mainTitleText.setText(title);
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        listenEvents();
        // Draws a captcha image, and tapping the image draws a new one. On registration submit,
        // the presenter compares the typed captcha with YanZhengMaTool's getCode().
        Bitmap bitmap = YanZhengMaTool.getInstance().createBitmap();
        iv_code.setImageBitmap(bitmap);
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = YanZhengMaTool.getInstance().createBitmap();
                iv_code.setImageBitmap(bitmap);
            }
        });
    }

    //启动当前activity
    public static void startActivity(Context context, String type) {
        // The type extra chosen by the caller decides which of the two modes configViews sets up.
        context.startActivity(new Intent(context, RegisteredActivity.class).putExtra("type", type));
    }

    private void listenEvents() {
        // Both watchers pass the other field's last cached value, so the button reflects account
        // (the e-mailed code in "forget" mode) and password together.
        registeredAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The account text comes back as phone through nextBtnAndDataStatus, which is how
                // the registration name reaches checkUserAllInput.
                mPresenter.checkUserAllInputBtnStatus(s.toString(), password);
            }
        });
        registeredCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                captchaNum = s.toString();
                // Only reset mode gates the button on the code. In registration the captcha
                // affects nothing until submit.
                if (type.equals("forget")) mPresenter.checkUserAllInputBtnStatus(captchaNum, password);
            }
        });

        cet_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email never changes the button state. It is validated only by the code link and
                // by registration's submit checks.
                email = s.toString();
            }
        });
        registeredPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In reset mode this passes captchaNum as the account, so nextBtnAndDataStatus
                // then stores the code in phone as well. The reset request itself uses email and
                // captchaNum, not phone.
                mPresenter.checkUserAllInputBtnStatus(type.equals("forget") ? captchaNum : phone, s.toString());
            }
        });
    }

    /**
     * 开始计时
     */
    @Override
    public void startTimeCount() {
        // Each call starts a new TimeCount on the code view, passing 60L.
        TimeCount timer = new TimeCount(60L, code);
        timer.start();
    }

    @Override
    public void nextBtnAndDataStatus(boolean nextBtnStatus, String phone, String password) {
        // The enabled state and the background switch together: btn_blue when both inputs are
        // non-empty, btn_blue_tr otherwise.
        login_register.setEnabled(nextBtnStatus);
        if (nextBtnStatus) {
            login_register.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue));
        } else {
            login_register.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_tr));
        }
        // Stores the values the presenter just checked, so later watcher callbacks and the submit
        // click read them.
        this.password = password;
        this.phone = phone;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showToast(String message) {
        T.showShort(mContext, message);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if injection never ran, and this check avoids calling detachView
        // on null in that case.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through RegisteredActivity$$ViewBinder and attaches its click
        // listeners.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.main_title_left, R.id.login_register, R.id.code})
    public void onViewClicked(View view) {
        // Clicks that ClickFilter reports as too fast are ignored entirely.
        if (!ClickFilter.isFastClick()) {
            switch (view.getId()) {
                case R.id.main_title_left:
                    finish();
                    break;
                case R.id.login_register:
                    // Passes the cached values, not the live EditText text. phone holds whatever
                    // nextBtnAndDataStatus stored last.
                    mPresenter.checkUserAllInput(type,phone, email, password, captchaNum);
                    break;
                case R.id.code:
                    // A reset e-mail is requested only when Helper.checkEmail accepts the cached
                    // address. Otherwise a toast reports it, and no countdown starts because
                    // startTimeCount is only called inside postForgetEmail.
                    if (Helper.checkEmail(email)) {
                        mPresenter.postForgetEmail(email);
                    } else {
                        T.showShort(mContext,"邮箱有误");
                    }
                    break;
            }
        }
    }
}
