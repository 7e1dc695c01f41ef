/*
 * Shows the app's version and lets the user ask the server whether a newer build exists. The
 * component injects updatePresenter, and configViews attaches this activity to it as the view. A
 * tap on the check button calls checkUpdate, the presenter answers through showUpdateData or
 * showError, and onDestroy detaches it. initDatas caches the PackageInfo whose versionCode
 * showUpdateData later compares with the server's.
 */
package com.lanvitra.readerEx.ui.my.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import com.lanvitra.readerEx.entity.UpdateEntity;
import com.lanvitra.readerEx.helper.T;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity implements UpdateContract.View {
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.app_name)
    TextView appName;
    @Bind(R.id.app_version)
    TextView appVersion;
    @Bind(R.id.check_app_version_btn)
    Button checkAppVersion;
    /**
     * Set by initDatas and read by showUpdateData; it stays null if the package lookup throws.
     */
    private PackageInfo packageInfo;
    @Inject
    UpdatePresenter updatePresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a component from the app-wide one and fills the @Inject field. configViews uses
        // updatePresenter, so injection has to happen before it.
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
        // The version label shows this default text if the package lookup throws.
        String versionName = "未知";
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            // Strip any suffix after the last '-' (e.g. build flavour)
            if (versionName.contains("-")) {
                versionName = versionName.substring(0, versionName.lastIndexOf("-"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersion.setText(versionName + "版本");
    }

    @Override
    public void configViews() {
        // Attaching here is what lets the presenter's callbacks reach this activity once a
        // check-button tap starts a request.
        updatePresenter.attachView(this);
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        mainTitleText.setText("关于书城");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.check_app_version_btn, R.id.main_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_app_version_btn:
                updatePresenter.checkUpdate();
                break;
            case R.id.main_title_left:
                finish();
                break;
        }
    }

    /**
     * Called by the presenter when the request fails; it shows the same toast as an up-to-date
     * result.
     */
    @Override
    public void showError() {
        T.showShort(mContext, "已是最新版本");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showUpdateData(UpdateEntity.ResultBean updateData) {
        // Compares integer version codes, not names. With an installed code of 12, a server code
        // of 12 or 11 shows the up-to-date toast, and a server code of 13 shows nothing here.
        int versionCodeNow = packageInfo.versionCode;
        int versionCode = updateData.getVersioncode();
        if (versionCodeNow >= versionCode) {
            T.showShort(mContext, "已是最新版本");
        }
    }

    @Override
    public void showToast(String msg) {

    }


    private static boolean isDownloadManagerAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids a crash if the field was never injected.
        if (updatePresenter != null) {
            updatePresenter.detachView();
        }
    }
}
