/*
 * Shows the signed-in user's profile and links to the screens that edit it. Each time the screen
 * comes to the front, onResume reads the user record for the stored user id from the local
 * database and fills the nickname, sex and avatar views. A single click handler, keyed by view id,
 * either closes the screen or opens the avatar, nickname, sex or password editor. The view fields
 * are filled by ButterKnife.bind in onCreate and stay null until that call.
 */
package com.lanvitra.readerEx.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.ui.my.avatar.AvatarActivity;
import com.lanvitra.readerEx.ui.my.nickname.NicknameActivity;
import com.lanvitra.readerEx.ui.my.password.PasswordActivity;
import com.lanvitra.readerEx.ui.my.sex.SexActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity extends BaseActivity {

    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.user_avatar)
    CircleImageView userAvatar;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.change_password_rl)
    RelativeLayout change_password_rl;
    /**
     * Starts this screen from any Context without extras, because the profile data is read from
     * the database and not passed in.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PersonalDataActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {

    }

    /**
     * Reloading in onResume instead of once at creation makes changes saved in the editor screens
     * visible as soon as the user comes back here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        // With no matching user record, the views keep whatever they last showed.
        if(user!=null){
            nickname.setText(user.getUsername());
            // A null or empty sex value is replaced by a fixed label, so the field never appears
            // blank.
            sex.setText(NullUtil.isStringEmpty(user.getSex()) ? "保密":user.getSex());
            // Memory and disk caching are both off, so a new image at the same avatar address is
            // fetched again. The bundled avatar image shows while loading and on failure. A null
            // or empty address leaves the current image unchanged.
            if(user.getAvatar()!=null&&!user.getAvatar().equals("")) {
                Glide.with(mContext).load(user.getAvatar())
                        .crossFade()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(userAvatar);
            }
            // Third-party accounts have no local password to change
            change_password_rl.setVisibility(user.isThird() ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void configViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A view gets this handler only if its id is listed here and handled in the switch; any other
     * id does nothing.
     */
    @OnClick({R.id.main_title_left, R.id.change_avatar_rl, R.id.change_nickname_rl, R.id.change_sex_rl, R.id.change_password_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finish();
                break;
            case R.id.change_avatar_rl:
                AvatarActivity.startActivity(this);
                break;
            case R.id.change_nickname_rl:
                NicknameActivity.startActivity(this);
                break;
            case R.id.change_sex_rl:
                SexActivity.startActivity(this);
                break;
            case R.id.change_password_rl:
                PasswordActivity.startActivity(this);
                break;
        }
    }
}
