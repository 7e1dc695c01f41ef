/*
 * Lets the current user, identified by the id from CommonDataUtils, edit their nickname. On start
 * it fills the input from the locally stored User. The save button is enabled only while the input
 * is non-empty, and saving sends the nickname through NicknamePresenter. When the presenter
 * reports success, updateUser writes the new name to the local database, posts an UpdateUserEvent
 * and closes the screen. The presenter is injected through DaggerBookComponent, attached in
 * configViews and detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.my.nickname;

import android.content.Context;
import android.content.Intent;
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
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.event.UpdateUserEvent;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.widget.ClearEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NicknameActivity extends BaseActivity implements NicknameContract.View {
    @Inject
    NicknamePresenter mPresenter;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.input_nickname)
    ClearEditText inputNickname;
    @Bind(R.id.save_nickname)
    Button saveNickname;

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,NicknameActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and fills mPresenter. configViews
        // and onViewClicked both call the presenter, so this injection must happen before either
        // runs.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // If no user is stored for this id, the input is left empty.
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            inputNickname.setText(user.getUsername());
            // Puts the cursor after the last character of the loaded name. For example, a
            // 5-character name puts it at index 5.
            inputNickname.setSelection(user.getUsername().length());
        }
    }

    private void listenEvents(){
        // Only afterTextChanged does any work. The other two callbacks are required by
        // TextWatcher.
        inputNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-checks the full text. Deleting the last character gives length 0,
                // which disables save and switches to the btn_blue_tr background.
                if(editable.toString().length()>0){
                    saveNickname.setEnabled(true);
                    saveNickname.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_blue));
                }else{
                    saveNickname.setEnabled(false);
                    saveNickname.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_blue_tr));
                }
            }
        });
    }

    @Override
    public void configViews() {
        // The view is attached first so that presenter callbacks can reach this activity.
        // listenEvents then relies on the bound views.
        mPresenter.attachView(this);
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("昵称");
        listenEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens without mPresenter having been injected.
        if (mPresenter!=null){
            mPresenter.detachView();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void updateUser(String nickname) {
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        // With no stored user there is no record to change; the screen still closes.
        if (user != null) {
            user.setUsername(nickname);
            DaoUtils.updateUser(user);
        }
        // The event is posted even when no local user was found, so subscribers receive it in
        // either case.
        EventBus.getDefault().post(new UpdateUserEvent());
        finish();
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext,msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @Bind fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.main_title_left, R.id.save_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.save_nickname:
                String nickname = inputNickname.getText().toString();
                // The uid is read when the button is clicked. An empty nickname is never sent and
                // only shows a toast, even if the button is somehow enabled.
                if (nickname.length()>0){
                    mPresenter.postNickname(CommonDataUtils.getUserId(mContext),nickname);
                }else{
                    showToast("昵称不能为空");
                }
                break;
        }
    }
}
