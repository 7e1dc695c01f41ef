/*
 * Feedback screen that keeps the form state in FeedbackPresenter. Every edit of either field
 * copies both texts into the presenter and asks it to re-evaluate the submit button; the view
 * offers startButton and stopButton to turn the button on or off. Submit sends the user id with
 * the presenter's stored content and contact. The presenter can close the screen through
 * finishActivity and report through showToast. It is attached in configViews and detached in
 * onDestroy.
 */
package com.lanvitra.readerEx.ui.my.feedback;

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
 * 反馈: content and contact; submit is enabled once both are filled.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @Inject
    FeedbackPresenter mPresenter;

    /**
     * Found in initDatas; configViews uses them, so it has to run after initDatas.
     */
    private EditText etContent, etContact;
    private Button btnSubmit;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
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
        initTitle("反馈");
    }

    @Override
    public void initDatas() {
        etContent = findViewById(R.id.et_feedback_content);
        etContact = findViewById(R.id.et_feedback_contact);
        btnSubmit = findViewById(R.id.btn_feedback_submit);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // One watcher serves both fields, so a change to either pushes both texts and the
        // presenter always holds a matching pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setContent(etContent.getText().toString());
                mPresenter.setContact(etContact.getText().toString());
                // The button state is decided only after both texts are stored, so it reflects the
                // latest content and contact together.
                mPresenter.changeSubmitButtonState();
            }
        };
        etContent.addTextChangedListener(watcher);
        etContact.addTextChangedListener(watcher);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the presenter's copies, which match the fields as of the last edit.
                mPresenter.postMessageFeedback(CommonDataUtils.getUserId(mContext),
                        mPresenter.getContent(), mPresenter.getContact());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showToast(String string) {
        T.showShort(mContext, string);
    }

    @Override
    public void startButton() {
        // Called when the presenter enables submit; stopButton below disables it again.
        btnSubmit.setEnabled(true);
    }

    @Override
    public void stopButton() {
        btnSubmit.setEnabled(false);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
