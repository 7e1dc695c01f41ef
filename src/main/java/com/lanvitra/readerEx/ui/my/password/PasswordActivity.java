/*
 * Form for changing the password, with three text fields and a submit button. Any edit in any
 * field sends all three texts to the presenter's checkInput, and the View methods btnClickable and
 * btnDoNotClick set whether the button can be pressed. A press sends the user id and the three
 * texts to postPassword, and the presenter reports back through showToast and closes the screen
 * through finishView. The presenter is attached in configViews and detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.my.password;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import javax.inject.Inject;

/**
 * Changes the password: old, new and repeated new; submit is enabled once all three are filled.
 */
public class PasswordActivity extends BaseActivity implements PasswordContract.View {

    @Inject
    PasswordPresenter mPresenter;

    private EditText etOld, etNew, etAgain;
    private Button btnSubmit;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        initTitle("修改密码");
    }

    @Override
    public void initDatas() {
        etOld = findViewById(R.id.et_old_password);
        etNew = findViewById(R.id.et_new_password);
        etAgain = findViewById(R.id.et_new_password_again);
        btnSubmit = findViewById(R.id.btn_change_password);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // A single watcher serves all three fields. It reads every field on each change rather
        // than the edited text s, so the check always sees the whole form.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.checkInput(etOld.getText().toString(), etNew.getText().toString(),
                        etAgain.getText().toString());
            }
        };
        // Until the first edit triggers a check, the button keeps the enabled state it was given
        // in the layout.
        etOld.addTextChangedListener(watcher);
        etNew.addTextChangedListener(watcher);
        etAgain.addTextChangedListener(watcher);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read at the moment of the press, so they match what checkInput
                // last saw.
                mPresenter.postPassword(CommonDataUtils.getUserId(mContext), etOld.getText().toString(),
                        etNew.getText().toString(), etAgain.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void finishView() {
        // Closing the screen leads to onDestroy, which detaches the presenter.
        finish();
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void btnDoNotClick() {
        btnSubmit.setEnabled(false);
    }

    @Override
    public void btnClickable() {
        btnSubmit.setEnabled(true);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
