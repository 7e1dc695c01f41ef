/*
 * Lets the user pick one of three sex options and saves the choice to the server, then to the
 * local user record. On start, initDatas reads the stored user and marks its current option. Each
 * row tap shows only that row's check mark and records a code of 1, 2 or 3. Save hands the user id
 * and the code to SexPresenter. When the server accepts, the presenter calls updateUser, which
 * writes the text form to the local record, posts UpdateUserEvent so other screens can refresh,
 * and closes the screen.
 */
package com.lanvitra.readerEx.ui.my.sex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lanvitra.readerEx.helper.Helper;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SexActivity extends BaseActivity implements SexContract.View {


    @Inject
    SexPresenter mPresenter;
    /**
     * Selected code: 1, 2 or 3, as set by initDatas or a row tap. It keeps its default of 0 until
     * one of them assigns it, and save sends whatever value it holds.
     */
    private int sex;

    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.man_select)
    ImageView manSelect;
    @Bind(R.id.woman_select)
    ImageView womanSelect;
    @Bind(R.id.secret_select)
    ImageView secretSelect;

    /**
     * Starts this screen. It takes no extras because the current value is read from the local user
     * record.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SexActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sex;
    }

    /**
     * Fills mPresenter through injection. configViews and onViewClicked call it, so it must be set
     * by then.
     */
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

    /**
     * Helper.sexInt turns the stored text into a code. For 2, only the woman mark is visible and
     * sex becomes 2. A code outside 1 to 3, or no stored user, leaves the marks as laid out and
     * sex unchanged.
     */
    @Override
    public void initDatas() {
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            switch (Helper.sexInt(user.getSex())) {
                case 1:
                    manSelect.setVisibility(View.VISIBLE);
                    womanSelect.setVisibility(View.GONE);
                    secretSelect.setVisibility(View.GONE);
                    sex = 1;
                    break;
                case 2:
                    manSelect.setVisibility(View.GONE);
                    womanSelect.setVisibility(View.VISIBLE);
                    secretSelect.setVisibility(View.GONE);
                    sex = 2;
                    break;
                case 3:
                    manSelect.setVisibility(View.GONE);
                    womanSelect.setVisibility(View.GONE);
                    secretSelect.setVisibility(View.VISIBLE);
                    sex = 3;
                    break;
            }
        }
    }

    /**
     * attachView lets the presenter's callbacks (showToast, updateUser) reach this activity.
     */
    @Override
    public void configViews() {
        mPresenter.attachView(this);
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("性别");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case injection never ran. Detaching stops the presenter from calling back
        // into a destroyed screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void updateUser(int sex) {
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        // The record keeps the text form from Helper.sexText, while this screen works with the int
        // code. With no stored user there is no record to change; the screen still closes.
        if (user != null) {
            user.setSex(Helper.sexText(String.valueOf(sex)));
            DaoUtils.saveUser(user);
        }
        EventBus.getDefault().post(new UpdateUserEvent());
        finish();
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Row taps only change the on-screen choice and the sex field. Nothing is stored until save
     * succeeds, and the back arrow closes without saving.
     */
    @OnClick({R.id.main_title_left, R.id.man_rl, R.id.woman_rl, R.id.secret_rl, R.id.save_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.man_rl:
                manSelect.setVisibility(View.VISIBLE);
                womanSelect.setVisibility(View.GONE);
                secretSelect.setVisibility(View.GONE);
                sex = 1;
                break;
            case R.id.woman_rl:
                manSelect.setVisibility(View.GONE);
                womanSelect.setVisibility(View.VISIBLE);
                secretSelect.setVisibility(View.GONE);
                sex = 2;
                break;
            case R.id.secret_rl:
                manSelect.setVisibility(View.GONE);
                womanSelect.setVisibility(View.GONE);
                secretSelect.setVisibility(View.VISIBLE);
                sex = 3;
                break;
            case R.id.save_sex:
                mPresenter.postSex(CommonDataUtils.getUserId(mContext), sex);
                break;
        }
    }
}
