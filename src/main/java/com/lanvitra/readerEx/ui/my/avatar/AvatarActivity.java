/*
 * Replaces the user's avatar. initDatas shows the current one from the locally stored User, and
 * the button opens the system picker for an image. onActivityResult copies the picked content into
 * a cache file and passes it, with the user id, to AvatarPresenter.postAvatar. The new avatar
 * comes back in updateUser, which writes it into the local User, posts UpdateUserEvent and reloads
 * the image. The presenter is attached in configViews and detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.my.avatar;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.event.UpdateUserEvent;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Changes the avatar: a picture chosen from the gallery is uploaded, read back from the server
 * and saved to the local user.
 */
public class AvatarActivity extends BaseActivity implements AvatarContract.View {

    /**
     * Request code that links the picker's answer to onActivityResult.
     */
    private static final int REQUEST_PICK = 1;

    @Inject
    AvatarPresenter mPresenter;

    private ImageView ivAvatar;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AvatarActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar;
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
        initTitle("修改头像");
    }

    @Override
    public void initDatas() {
        ivAvatar = findViewById(R.id.iv_avatar);
        // If no user is stored for the id, the image view stays as the layout sets it.
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            Glide.with(this).load(user.getAvatar()).into(ivAvatar);
        }
    }

    @Override
    public void configViews() {
        // Attached here and detached in onDestroy.
        mPresenter.attachView(this);
        findViewById(R.id.btn_choose_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request, a cancelled picker, or a result without a Uri returns here with nothing
        // sent.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picture is copied into the cache so it can be sent as a file.
        File file = new File(getCacheDir(), "avatar.jpg");
        // Both streams close on every exit. Each pick overwrites the same avatar.jpg, so only the
        // latest picture is kept.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A read or write failure shows a toast and posts nothing.
            showToast("读取图片失败");
            return;
        }
        // The new avatar comes back through updateUser.
        mPresenter.postAvatar(CommonDataUtils.getUserId(mContext), file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void updateUser(String avatar) {
        // The local record is changed only if the user is stored; the event, the reload and the
        // toast happen either way.
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            user.setAvatar(avatar);
            DaoUtils.updateUser(user);
        }
        // Posted on the default bus for any subscriber to UpdateUserEvent.
        EventBus.getDefault().post(new UpdateUserEvent());
        Glide.with(this).load(avatar).into(ivAvatar);
        showToast("头像修改成功");
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
