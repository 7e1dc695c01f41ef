package com.lanvitra.readerEx.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.ui.login.login.LoginActivity;
import com.lanvitra.readerEx.utils.ISPUtils;
import com.lanvitra.readerEx.utils.SPManager;

/**
 * Base of the app's screens. onCreate runs: getLayoutId, setContentView (then the status bar
 * colour that getLayoutId may set), view binding, injection through setupActivityComponent, and
 * then initToolBar, initDatas and configViews, so every screen's presenter is set before its
 * first use.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    /**
     * Status bar colour; 0 keeps the theme's. Set it in getLayoutId, which runs before
     * setContentView.
     */
    protected int statusBarColor = 0;
    /**
     * SharedPreferences access by file name ("msg", "setting").
     */
    protected ISPUtils sp;

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (statusBarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        ButterKnife.bind(this);
        mContext = this;
        sp = new SPManager(this);
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        initToolBar();
        initDatas();
        configViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initToolBar();

    public abstract void initDatas();

    public abstract void configViews();

    /**
     * Shows the loading dialog (a spinner), creating it on first use.
     */
    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    /**
     * Hides the loading dialog; showDialog shows the same one again.
     */
    public void hideDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    /**
     * Dismisses the loading dialog and drops it.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Asks the user to log in first, offering the login screen.
     */
    public void showLoginInfo() {
        new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setTitle("提示")
                .setMessage("请先登录")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginActivity.startActivity(mContext);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The title bar of layout title_bar: a back arrow that closes the screen, and the title.
     */
    protected void initTitle(CharSequence title) {
        ImageView back = findViewById(R.id.main_title_left);
        back.setImageResource(R.mipmap.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.main_title_text)).setText(title);
    }

    protected void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void gone(final View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected void visible(final View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
