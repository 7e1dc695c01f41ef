/*
 * Shows a count passed in the launching intent under the key "shuquan", with a title and a back
 * icon that closes the screen. Nothing is injected, since setupActivityComponent and initToolBar
 * are empty.
 */
package com.lanvitra.readerEx.ui.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;

public class MyShuQuanActivity extends BaseActivity {

    @Bind(R.id.tv_shuquan_count)
    TextView tv_shuquan_count;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shu_quan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // If the intent lacks the extra, the count defaults to 0 and the screen shows "0".
        int shuquan = getIntent().getIntExtra("shuquan", 0);
        // Turning the int into text matters because setText(int) would treat the number as a
        // string resource id.
        tv_shuquan_count.setText(shuquan + "");
    }

    @Override
    public void configViews() {
        mainTitleText.setText("我的书券");
        mainTitleLeft.setImageResource(R.mipmap.back);
        // The click is wired here because the view binder binds this view without a listener.
        mainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
