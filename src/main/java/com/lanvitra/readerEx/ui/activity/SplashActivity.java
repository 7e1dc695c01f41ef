/*
 * Splash screen that loads a guide image through the presenter and then moves on after two seconds
 * or a tap on skip. On first launch it opens the welcome guide, and otherwise it opens the main
 * screen. The delayed runnable and the skip listener branch the same way, and the tap cancels the
 * pending runnable before navigating. The first-launch flag is read once in onCreate from shared
 * preferences.
 */
package com.lanvitra.readerEx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.helper.Event;
import com.lanvitra.readerEx.ui.guide.GuideContract;
import com.lanvitra.readerEx.ui.guide.GuidePresenter;
import com.lanvitra.readerEx.utils.SharedPreferenceUtils;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity implements GuideContract.View {
    @Inject
    GuidePresenter guidePresenter;

    @Bind(R.id.tvSkip)
    TextView tvSkip;

    @Bind(R.id.iv_guide)
    ImageView iv_guide;
    private boolean isFirstLoad;
    /**
     * Kept in a field so that both the skip tap and onDestroy remove the same pending callback.
     */
    private Runnable runnable;
    private boolean leaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Views are bound before the presenter is created and used, so iv_guide is set before
        // onGetGuide can load into it.
        ButterKnife.bind(this);

        // This activity extends AppCompatActivity directly, so it builds the component itself from
        // the application instance and injects guidePresenter.
        DaggerBookComponent
                .builder()
                .appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build()
                .inject(this);
        guidePresenter.attachView(this);
        guidePresenter.getGuide();

        // Defaults to true, so a missing preference counts as a first launch.
        isFirstLoad = SharedPreferenceUtils.getBoolean(Event.FIRST_OPEN, true);
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isFirstLoad) {
                    Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                } else {
                    goHome();
                }
            }
        };
        // Posting on the view runs the runnable on the main thread after 2000 ms.
        tvSkip.postDelayed(runnable, 2000);
        tvSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The pending callback is removed first, so the timer cannot navigate again after
                // the tap.
                tvSkip.removeCallbacks(runnable);
                if (isFirstLoad) {
                    Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                } else {
                    goHome();
                }
            }
        });


    }


    /**
     * synchronized plus leaving means MainActivity starts at most once, even if both the timer and a
     * tap reach here.
     */
    private synchronized void goHome() {
        if (!leaving){
            leaving = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting leaving stops a late runnable from opening MainActivity after destruction; the
        // pending callback is removed as well.
        leaving = true;
        if (tvSkip != null) {
            tvSkip.removeCallbacks(runnable);
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onGetGuide(String url) {
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image on disk, so
        // a later launch can load the guide from the cache.
        Glide.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_guide);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
}
