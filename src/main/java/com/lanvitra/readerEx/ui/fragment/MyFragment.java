/*
 * Shows the current user's avatar, name, counts and sign-in streak, plus entries that open related
 * screens. On each onResume with a stored user id, the login presenter is asked for the user.
 * loginSuc and showError both fill the views and cache the voucher count in shuquan. Clicks reach
 * onViewClicked, where most targets require LoginUtil.isLogin and otherwise call showLoginInfo.
 * The ll_qiandao entry starts a chain: showSignInDetail opens a dialog, showSignInResult dismisses
 * it and may open a result dialog, and showShuQuan dismisses that one and opens MyShuQuanActivity.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.entity.SigninDetailEntity;
import com.lanvitra.readerEx.entity.SigninResultEntity;
import com.lanvitra.readerEx.event.UpdateUserEvent;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.actlog.ActlogActivity;
import com.lanvitra.readerEx.ui.contract.SigninContract;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordActivity;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.ui.login.login.LoginContract;
import com.lanvitra.readerEx.ui.login.login.LoginPresenter;
import com.lanvitra.readerEx.ui.my.PersonalDataActivity;
import com.lanvitra.readerEx.ui.my.comments.MyCommentsActivity;
import com.lanvitra.readerEx.ui.my.feedback.FeedbackActivity;
import com.lanvitra.readerEx.ui.my.message.MessageActivity;
import com.lanvitra.readerEx.ui.my.set.SetActivity;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;
import com.lanvitra.readerEx.ui.record.TopUpRecordActivity;
import com.lanvitra.readerEx.ui.signin.MyShuQuanActivity;
import com.lanvitra.readerEx.ui.signin.SigninDetailDialog;
import com.lanvitra.readerEx.ui.signin.SigninResultDialog;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.SPManager;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements LoginContract.View, SigninContract.View {
    /**
     * The bound fields have no access modifier because the binder in this package assigns them
     * directly. They are null before ButterKnife.bind and after ButterKnife.unbind.
     */
    @Bind(R.id.user_avatar)
    CircleImageView userAvatar;
    @Bind(R.id.yueBiTotal)
    TextView yueBiTotal;
    @Bind(R.id.bookVouchersTotal)
    TextView bookVouchersTotal;
    @Bind(R.id.continuousSignIn)
    TextView continuousSignIn;
    @Bind(R.id.top_up)
    TextView topUp;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.tv_cao)
    TextView tv_cao;
    @Bind(R.id.ll_qiandao)
    LinearLayout ll_qiandao;
    /**
     * Assigned directly by the injector, so it cannot be private. It stays null until
     * setupActivityComponent has injected it, and configViews and onResume use it without a null
     * check.
     */
    @Inject
    protected LoginPresenter mPresenter;
    /**
     * Holds the last getGoodnum value and is sent to MyShuQuanActivity on the ll_shuquan click. It
     * stays 0 until loginSuc or showError reads a user; for example, goodnum 5 makes both the
     * bookVouchersTotal text and the extra 5.
     */
    private int shuquan;
    private SigninDetailDialog signinDetailDialog;
    private SigninResultDialog signinResultDialog;
    @Inject
    SigninPresenter signinPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Because the subscription is sticky, the last UpdateUserEvent is delivered as soon as
     * configViews registers, not only events posted later. loginSuc posts one, so this fragment
     * also gets its own event. It runs on the main thread because initDatas writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UpdateUserEvent event) {
        initDatas();
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {
        // Only the label in tv_cao is refreshed here; the counts are set by onResume, loginSuc and
        // showError.
        tv_cao.setText(CommonDataUtils.getGoldUnit());
    }

    @Override
    public void onResume() {
        super.onResume();
        String user_id = CommonDataUtils.getUserId(mContext);
        // With a stored id the user is fetched again on every resume. With no id the page goes
        // straight into its signed-out state.
        if (!NullUtil.isStringEmpty(user_id)) {
            //更新账户
            mPresenter.getUser(new SPManager(mContext), user_id);
        } else {
            // In the signed-out state the login entry is clickable and blue, every count shows 0
            // and the avatar falls back to the bundled image. showError uses the same values when
            // no local user is found.
            login.setText("登录");
            login.setEnabled(true);
            login.setTextColor(getResources().getColor(R.color.main_blue));
            yueBiTotal.setText("0");
            bookVouchersTotal.setText("0");
            continuousSignIn.setText("0");
            userAvatar.setImageResource(R.mipmap.avatar);
        }
    }

    @Override
    public void configViews() {
        // Attaches both presenters to this fragment's view callbacks, then registers with
        // EventBus. Registering delivers any sticky UpdateUserEvent at once, so tv_cao must
        // already be bound here.
        mPresenter.attachView(this);
        signinPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered before ButterKnife.unbind, so no UpdateUserEvent can reach
        // initDatas after tv_cao has been set to null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // configViews attaches both again when the view is made anew.
        mPresenter.detachView();
        signinPresenter.detachView();
    }

    @OnClick({R.id.user_avatar, R.id.ll_yuebi, R.id.ll_shuquan, R.id.ll_qiandao, R.id.top_up_record,
            R.id.expense_calendar, R.id.exceptional_record, R.id.my_comments, R.id.my_message, R.id.feedback, R.id
            .top_up, R.id.login, R.id.set})
    public void onViewClicked(View view) {
        // Every case that opens a personal screen checks LoginUtil.isLogin first and calls
        // showLoginInfo otherwise; only login and set skip the check. ll_yuebi and top_up fall
        // through to the same branch.
        switch (view.getId()) {
            case R.id.user_avatar:
                //查看个人资料
                if (LoginUtil.isLogin(mContext))
                    PersonalDataActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.login:
                //登录
                LoginActivity.startActivity(getActivity());
                break;
            case R.id.ll_yuebi:
            case R.id.top_up:
                //查看充值界面
                if (LoginUtil.isLogin(mContext))
                    TopUpActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.ll_shuquan:
                //查看书券
                if (LoginUtil.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, MyShuQuanActivity.class);
                    // The count travels as an int extra under the key shuquan. showShuQuan uses
                    // the same key but takes its value from the presenter.
                    intent.putExtra("shuquan", shuquan);
                    startActivity(intent);
                } else {
                    showLoginInfo();
                }
                break;
            // Asks the sign-in presenter for the details for the current user id. showSignInDetail
            // is the callback that displays such details.
            case R.id.ll_qiandao:
                //查看签到
                if (LoginUtil.isLogin(mContext))
                    signinPresenter.getSigninEntity(CommonDataUtils.getUserId(mContext));
                else
                    showLoginInfo();
                break;
            case R.id.top_up_record:
                //查看充值记录
                if (LoginUtil.isLogin(mContext))
                    TopUpRecordActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.expense_calendar:
                //查看
                if (LoginUtil.isLogin(mContext))
                    GeneralRecordActivity.startActivity(mContext, "sale");
                else
                    showLoginInfo();
                break;
            case R.id.exceptional_record:
                //查看打赏记录
                if (LoginUtil.isLogin(mContext))
                    ActlogActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.my_comments:
                //我的评论
                if (LoginUtil.isLogin(mContext))
                    MyCommentsActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.my_message:
                //跳转信息界面
                if (LoginUtil.isLogin(mContext))
                    MessageActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.feedback:
                //吐槽
                if (LoginUtil.isLogin(mContext))
                    FeedbackActivity.startActivity(getActivity());
                else
                    showLoginInfo();
                break;
            case R.id.set:
                //查看设置
                SetActivity.startActivity(getActivity());
                break;
        }

    }

    @Override
    public void showError() {
        // Falls back to the user stored locally for the current id, so the last known name, counts
        // and avatar stay visible. With no stored user it shows the same signed-out state as
        // onResume.
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            login.setText(user.getUsername());
            login.setEnabled(false);
            login.setTextColor(getResources().getColor(R.color.main_title_text_color));
            String img_header_path = user.getAvatar();
            yueBiTotal.setText(user.getEgold() + "");
            // Appending an empty string turns the number into text. An int passed to setText would
            // be taken as a string resource id.
            bookVouchersTotal.setText(user.getGoodnum() + "");
            shuquan = user.getGoodnum();
            continuousSignIn.setText(user.getSignIn() + "");
            // A null or empty avatar path skips the load and leaves whatever image the view
            // already shows.
            if (!(img_header_path == null || img_header_path.equals(""))) {
                // Nothing is read from or written to either cache, so each load fetches the image
                // again; the bundled avatar shows while it loads and if it fails.
                Glide.with(mContext).load(img_header_path)
                        .crossFade().skipMemoryCache(true).placeholder(R.mipmap.avatar).error(R.mipmap.avatar).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(userAvatar);
            }
        } else {
            login.setText("登录");
            login.setEnabled(true);
            login.setTextColor(getResources().getColor(R.color.main_blue));
            yueBiTotal.setText("0");
            bookVouchersTotal.setText("0");
            continuousSignIn.setText("0");
            userAvatar.setImageResource(R.mipmap.avatar);
        }
    }

    @Override
    public void complete() {
    }

    @Override
    public void loginSuc(User user) {
        // The user is saved locally first, and this is the copy showError reads later. The sticky
        // event then tells subscribers, this fragment included, that the user changed.
        DaoUtils.saveUser(user);
        EventBus.getDefault().postSticky(new UpdateUserEvent());
        login.setText(user.getUsername());
        login.setEnabled(false);
        login.setTextColor(getResources().getColor(R.color.main_title_text_color));
        String img_header_path = user.getAvatar();
        yueBiTotal.setText(user.getEgold() + "");
        shuquan = user.getGoodnum();
        bookVouchersTotal.setText(user.getGoodnum() + "");
        continuousSignIn.setText(user.getSignIn() + "");
        if (!(img_header_path == null || img_header_path.equals(""))) {
            Glide.with(mContext).load(img_header_path)
                    .crossFade().skipMemoryCache(true).placeholder(R.mipmap.avatar).error(R.mipmap.avatar).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userAvatar);
        }
    }

    @Override
    public void startButton() {

    }

    @Override
    public void stopButton() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setSex(String uid, String sex) {
        // Only the stored User row changes; no view on this page shows the sex.
        User user = DaoUtils.queryUser(uid);
        user.setSex(sex);
        DaoUtils.updateUser(user);
    }

    @Override
    public void onGetQQUnionID(String unionid) {

    }

    @Override
    public void showSignInDetail(SigninDetailEntity signinDetail) {
        // Only code 1 with a non-null result opens the dialog; anything else shows the entity's
        // message as a short toast. The dialog is built once with the sign-in presenter, reused
        // afterwards, and anchored on ll_qiandao.
        if (signinDetail.getCode() == 1 && signinDetail.getResult() != null) {
            if (signinDetailDialog == null) {
                signinDetailDialog = new SigninDetailDialog(mContext, signinPresenter);
            }
            signinDetailDialog.setSigninDetail(signinDetail.getResult());
            signinDetailDialog.show(ll_qiandao);
        } else {
            T.showShort(mContext, signinDetail.getMsg());
        }
    }

    @Override
    public void showSignInResult(SigninResultEntity signinResult) {
        // The details dialog is closed before the outcome is checked, so it goes away on every
        // reply. Inside a code 1 reply, inner result 1 opens the result dialog, 3 shows a toast,
        // and any other value shows nothing.
        signinDetailDialog.dismiss();
        if (signinResult.getCode() == 1 && signinResult.getResult() != null) {
            if (signinResult.getResult().getResult() == 1) {
                if (signinResultDialog == null) {
                    signinResultDialog = new SigninResultDialog(mContext, signinPresenter);
                }
                signinResultDialog.setSigninResult(signinResult.getResult());
                signinResultDialog.show(ll_qiandao);
            } else if (signinResult.getResult().getResult() == 3) {
                T.showShort(mContext, "今日已签到");
            }
        } else {
            T.showShort(mContext, signinResult.getMsg());
        }
    }

    @Override
    public void showShuQuan(int shuQuan) {
        // Closes the result dialog and passes the count given here, not the cached shuquan field.
        signinResultDialog.dismiss();
        Intent intent = new Intent(mContext, MyShuQuanActivity.class);
        intent.putExtra("shuquan", shuQuan);
        startActivity(intent);
    }
}
