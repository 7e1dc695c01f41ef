package com.lanvitra.readerEx.ui.generalrecord;

import android.content.Context;
import android.content.Intent;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.ui.actlog.GeneralRecordFragment;

/**
 * One kind of record of the user ("sale" = 消费记录: chapters, packages, votes and rewards paid
 * for), listed by a GeneralRecordFragment under the title bar.
 */
public class GeneralRecordActivity extends BaseActivity {

    public static void startActivity(Context context, String type) {
        context.startActivity(new Intent(context, GeneralRecordActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_record;
    }

    /**
     * No injection is done here; the fragment injects its own presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        initTitle("消费记录");
    }

    @Override
    public void initDatas() {
        // A recreated screen gets its fragment back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.general_record_list) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.general_record_list,
                    GeneralRecordFragment.newInstance(getIntent().getStringExtra("type"))).commit();
        }
    }

    @Override
    public void configViews() {
    }
}
