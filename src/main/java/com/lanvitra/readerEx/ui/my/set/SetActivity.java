/*
 * Settings screen that shows the combined size of the app's files, cache and external cache
 * directories, keeps three switches in step with boolean values in the "setting" preference store,
 * and reacts to back, clear-cache, rate, about and logout clicks. Clearing and logout both go
 * through a confirmation dialog and act only in its confirm callback. Clearing deletes entries
 * older than the call time from the same directories that getCacheSize measures, then recomputes
 * the label; the push switch also turns push delivery on or off through PushAgent.
 */
package com.lanvitra.readerEx.ui.my.set;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.my.about.AboutActivity;
import com.lanvitra.readerEx.utils.SPUtils;
import com.lanvitra.readerEx.widget.OutDialog;
import com.umeng.message.PushAgent;

import java.io.File;

public class SetActivity extends BaseActivity {
  @Bind(R.id.main_title_left)
  ImageView mainTitleLeft;
  @Bind(R.id.main_title_text)
  TextView mainTitleText;
  @Bind(R.id.tv_cache_size)
  TextView tv_cache_size;
  @Bind(R.id.switch_receive_push)
  SwitchCompat switch_receive_push;

  @Bind(R.id.switch_only_wifi)
  SwitchCompat switch_only_wifi;

  @Bind(R.id.switch_auto_buy)
  SwitchCompat switch_auto_buy;

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, SetActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_set;
  }

  @Override
  protected void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public void initToolBar() {

  }

  @Override
  public void initDatas() {
    // The label shows the formatted total in parentheses, e.g. "(1.50MB)" for 1572864 bytes.
    tv_cache_size.setText("("+getCacheSize()+")");
  }

  @Override
  public void configViews() {
    mainTitleLeft.setImageResource(R.mipmap.back_arrow);
    mainTitleText.setText("设置");
    // Missing keys fall back to push on, Wi-Fi-only off and auto-buy off; the cast assumes a
    // Boolean comes back.
    boolean push = (boolean) SPUtils.get(mContext, "receive_push", true, "setting");
    switch_receive_push.setChecked(push);

    boolean wifi = (boolean) SPUtils.get(mContext, "wifi", false, "setting");
    switch_only_wifi.setChecked(wifi);

    boolean auto = (boolean) SPUtils.get(mContext, "auto", false, "setting");
    switch_auto_buy.setChecked(auto);

    // Listeners are attached after the initial setChecked calls, because CompoundButton notifies
    // its listener when setChecked changes the state; attaching first could rewrite the stored
    // values and toggle push while merely restoring them.
    switch_receive_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SPUtils.put(mContext, "receive_push", isChecked, "setting");
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        if (isChecked) {
          mPushAgent.enable(null);
        } else {
          mPushAgent.disable(null);
        }
      }
    });

    switch_only_wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SPUtils.put(mContext, "wifi",  isChecked, "setting");
      }
    });

    switch_auto_buy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SPUtils.put(mContext, "auto",  isChecked, "setting");
      }
    });




  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.main_title_left)
  public void onViewClicked() {
    finish();
  }

  @OnClick({R.id.clear, R.id.comments, R.id.about, R.id.out})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.clear://清理缓存
        showClearInfo();
        break;
      case R.id.comments:
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
        if (marketIntent.resolveActivity(getPackageManager()) != null) {
          startActivity(marketIntent);
        } else {
          T.showShort(this, "您的系统中没有安装应用市场");
        }
        break;
      case R.id.about:// 关于我们
        AboutActivity.startActivity(this);
        break;
      case R.id.out://退出
        showInfo();
        break;
    }
  }

  public void showInfo() {
    // Nothing is cleared unless the dialog's confirm callback fires.
    OutDialog.show(this, "确定退出登录吗?", new OutDialog.OnConfirmListener() {
      @Override
      public void onConfirmClick() {
        // On logout the login fields are set to empty strings, the switches are reset (push is
        // turned back on with its flag), and all database data is deleted before finishing.
        SPUtils.put(mContext, "token", "", "msg");
        SPUtils.put(mContext, "user_id", "", "msg");
        SPUtils.put(mContext, "email", "", "msg");
        SPUtils.put(mContext, "nickname", "", "msg");
        SPUtils.put(mContext, "avatar", "", "msg");

        // 恢复默认的推送、自动购买和wifi下载设置
        SPUtils.put(mContext, "receive_push", true, "setting");
        PushAgent.getInstance(mContext).enable(null);
        SPUtils.put(mContext, "wifi", false, "setting");
        SPUtils.put(mContext, "auto", false, "setting");

        DaoUtils.deleteAll();// 清空所有的数据

        finish();
      }
    });
  }

  public void showClearInfo() {
    OutDialog.show(SetActivity.this, "确定清除缓存?", new OutDialog.OnConfirmListener() {
      @Override
      public void onConfirmClick() {
        // Deletion happens first so the recomputed label reflects only what survived, such as
        // entries modified after the clear began or directories still holding files.
        clearAppCache();

        T.showShort(mContext, "清理成功");
        tv_cache_size.setText("("+getCacheSize()+")");
      }
    });

  }

  //获取缓存目录大小
  public String getCacheSize() {
    // A zero total yields "0KB" rather than formatFileSize's "0B".
    String cacheSize = "0KB";
    long fileSize = 0;
    File filesDir = getApplicationContext().getFilesDir();
    File cacheDir = getCacheDir();
    fileSize += getDirSize(filesDir);
    fileSize += getDirSize(cacheDir);
    // getExternalCacheDir can return null when external storage is unavailable; getDirSize then
    // contributes 0.
    if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
      File externalCacheDir = getExternalCacheDir();
      fileSize += getDirSize(externalCacheDir);
    }
    if (fileSize > 0) {
      cacheSize = formatFileSize(fileSize);
    }
    return cacheSize;
  }

  /**
   * Truncates rather than rounds to two decimals by cutting the float's string form two characters
   * after the dot; the appended "000" guarantees enough digits. E.g. 1536 bytes gives 1.5,
   * "1.5000" cut to "1.50", so "1.50KB"; 1048575 bytes gives "1023.99KB"; 1000 bytes gives
   * "1000B".
   */
  public static String formatFileSize(long fileS) {// 转换文件大小
    String fileSizeString;
    if (fileS >= 1024 * 1024 * 1024) {
      int subStr = String.valueOf((float) fileS / (1024 * 1024 * 1024)).
          indexOf(".");
      float value = fileS / (float) (1024 * 1024 * 1024);
      fileSizeString = (value + "000").substring(0, subStr + 3) + "GB";
    } else if (fileS >= 1024 * 1024) {
      int subStr = String.valueOf((float) fileS / (1024 * 1024)).
          indexOf(".");
      float value = fileS / (float) (1024 * 1024);
      fileSizeString =
          ( value + "000").substring(0, subStr + 3) + "MB";
    } else if (fileS >= 1024) {
      int subStr = String.valueOf((float) fileS / 1024).
          indexOf(".");
      float value = fileS / (float) 1024;
      fileSizeString =
          (value + "000").substring(0, subStr + 3) + "KB";
    } else if (fileS < 1024) {
      // Every value below 1024, including zero, is printed as whole bytes.
      fileSizeString = Long.toString(fileS) + "B";
    } else {
      return "0KB";
    }
    return fileSizeString;
  }

  /**
   * Returns 0 for null or a non-directory; otherwise recurses, adding file lengths plus each
   * subdirectory's own length() and contents.
   */
  public static long getDirSize(File dir) {// 获取目录大小
    if (dir == null) {
      return 0;
    }
    if (!dir.isDirectory()) {
      return 0;
    }
    long dirSize = 0;
    File[] files = dir.listFiles();
    for (File file : files) {
      if (file.isFile()) {
        dirSize += file.length();
      } else if (file.isDirectory()) {
        dirSize += file.length();
        dirSize += getDirSize(file); // 递归调用继续统计
      }
    }
    return dirSize;
  }

  // 递归
  private int clearCacheFolder(File dir, long curTime) {
    int deletedFiles = 0;
    if (dir != null && dir.isDirectory()) {
      try {
        for (File child : dir.listFiles()) {
          if (child.isDirectory()) {
            deletedFiles += clearCacheFolder(child, curTime);
          }
          if (child.lastModified() < curTime) {
            if (child.delete()) {
              deletedFiles++;
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return deletedFiles;
  }

  public void clearAppCache() {
    // Only children are examined, so the three root directories themselves are kept; each call
    // reads the clock afresh.
    clearCacheFolder(getFilesDir(), System.currentTimeMillis());
    clearCacheFolder(getCacheDir(), System.currentTimeMillis());
    if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
      clearCacheFolder(getExternalCacheDir(), System.currentTimeMillis());
    }
  }

  /**
   * True when the running SDK_INT is at least the given API level.
   */
  public static boolean isMethodsCompat(int versionCode) {
    int currentVersion = android.os.Build.VERSION.SDK_INT;
    return currentVersion >= versionCode;
  }
}
