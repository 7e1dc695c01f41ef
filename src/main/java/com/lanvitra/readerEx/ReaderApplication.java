package com.lanvitra.readerEx;

import android.app.Application;

import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.AppComponentImpl;
import com.lanvitra.readerEx.db.DaoMaster;
import com.lanvitra.readerEx.db.DaoSession;
import com.lanvitra.readerEx.utils.SharedPreferenceUtils;
import com.lanvitra.readerEx.utils.SharedPreferencesUtil;
import com.lanvitra.readerEx.utils.ToastUtils;

/**
 * The app: before any screen starts it builds the AppComponent, opens the greenDAO session and
 * hands the helpers that have no Context of their own the application context.
 */
public class ReaderApplication extends Application {

    private static final String DB_NAME = "reader.db";

    private static ReaderApplication sInstance;
    private static DaoSession daoSession;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        appComponent = new AppComponentImpl(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
        SharedPreferencesUtil.init(this);
        SharedPreferenceUtils.init(this);
        ToastUtils.init(this);
    }

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
