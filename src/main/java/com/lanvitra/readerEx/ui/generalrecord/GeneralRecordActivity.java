package com.lanvitra.readerEx.ui.generalrecord;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.GeneralRecordMultipleItem;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.GeneralRecordMultipleItemAdapter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.tips.DefaultTip;
import com.lanvitra.readerEx.utils.tips.TipHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * One kind of record of the user ("sale" = 消费记录: chapters, packages, votes and rewards paid
 * for), grouped under title rows; an empty record shows the empty tip.
 */
public class GeneralRecordActivity extends BaseActivity implements GeneralRecordContract.View {

    @Inject
    GeneralRecordPresenter mPresenter;

    private RecyclerView recyclerview;
    private TipHelper tipHelper;
    private String type;

    public static void startActivity(Context context, String type) {
        context.startActivity(new Intent(context, GeneralRecordActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_record;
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
        ImageView back = (ImageView) findViewById(R.id.main_title_left);
        back.setImageResource(R.mipmap.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.main_title_text)).setText("消费记录");
    }

    @Override
    public void initDatas() {
        type = getIntent().getStringExtra("type");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        tipHelper = new TipHelper(recyclerview, new DefaultTip(mContext));
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        mPresenter.getGeneralRecord(type, CommonDataUtils.getUserId(mContext));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void setTopUpRecordList(List<GeneralRecordMultipleItem> list) {
        recyclerview.setAdapter(new GeneralRecordMultipleItemAdapter(list));
        if (NullUtil.isListEmpty(list)) {
            tipHelper.showTip(4);
        } else {
            tipHelper.hideTip();
        }
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void showError() {
        tipHelper.showTip(4);
    }

    @Override
    public void complete() {

    }
}
