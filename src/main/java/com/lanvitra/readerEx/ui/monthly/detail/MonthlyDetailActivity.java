/*
 * Shows one monthly subscription package: a header with up to three promo images, the description,
 * book count, struck-through old price, coloured current price and subscription state, followed by
 * the package's book list. initDatas attaches the view to the injected presenter, builds the
 * header and adapter, reads the package id from the intent and requests the detail; onResume
 * requests it again. The presenter answers through setData, which fills the header and list and
 * keeps the entity for the purchase dialog. It also answers through onBuyResult, which either
 * offers a top-up or toasts and reloads. Subscribing requires a logged-in user.
 */
package com.lanvitra.readerEx.ui.monthly.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.activity.LueBookDetailActivity;
import com.lanvitra.readerEx.ui.adapter.MonthlyDetailAdapter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.utils.TimeUtils;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.ColorPhrase;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.MonthBuyDialog;
import com.lanvitra.readerEx.widget.MonthPayDialog;

import java.util.List;

import javax.inject.Inject;

public class MonthlyDetailActivity extends BaseActivity implements MonthlyDetailsContract.View {

    /**
     * Supplied by setupActivityComponent through the Dagger book component; attached in initDatas
     * and detached in onDestroy.
     */
    @Inject
    MonthlyDetailsPresenter mPresenter;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private MonthlyDetailAdapter adapter;

    private HeaderViewHolder headerViewHolder;

    private MonthBuyDialog monthBuyDialog;

    private MonthPayDialog monthPayDialog;

    /**
     * Package id sent to the server; it stays 0 when the intent carries no comment_id extra.
     */
    private int commentId = 0;

    /**
     * Latest detail from setData. buy hands it to the purchase dialog, so it is null until the
     * first response arrives.
     */
    private MonthlyDetailEntity entity;
    private DashangBuzuDialog buzuDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthly_detail;
    }

    /**
     * 开启此页面
     */
    public static void startActivity(Context context, int comment_id) {
        context.startActivity(new Intent(context, MonthlyDetailActivity.class).
                putExtra("comment_id", comment_id));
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

    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params from that parent without adding it there. The adapter adds it as its
        // header instead.
        View view = getLayoutInflater().inflate(R.layout.item_monthly_header, (ViewGroup) recyclerview.getParent(), false);
        headerViewHolder = new HeaderViewHolder(view);
        adapter = new MonthlyDetailAdapter();
        adapter.addHeaderView(view);
        // Only a child with id item_book_city_recommend opens the book detail screen, using the
        // article id of the clicked item. Returning true reports every child click as handled.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_book_city_recommend:
                        LueBookDetailActivity.startActivity(MonthlyDetailActivity.this, adapter.getItem(position).getArticleid());
                        break;
                }
                return true;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        if (getIntent().hasExtra("comment_id")) {
            commentId = getIntent().getIntExtra("comment_id", 0);
        }

        //获取看各个包月正文的数据
        mPresenter.getMonthlyDetail(commentId, CommonDataUtils.getUserId(mContext));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void configViews() {
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void setData(MonthlyDetailEntity entity) {

        this.entity = entity;

        //显示宣传图片信息
        List<String> images = entity.getResult().getImage();

        // Images fill the three slots in order and missing ones are skipped. With two URLs only
        // iv_pic_1 and iv_pic_2 are loaded, and iv_pic_3 keeps whatever it showed before.
        if (!NullUtil.isListEmpty(images)) {

            Glide.with(mContext).load(images.get(0)).into(headerViewHolder.iv_pic_1);
            if (images.size() > 1) {
                Glide.with(mContext).load(images.get(1)).into(headerViewHolder.iv_pic_2);
            }

            if (images.size() > 2) {
                Glide.with(mContext).load(images.get(2)).into(headerViewHolder.iv_pic_3);
            }

        }

        //显示介绍
        headerViewHolder.monthlyContent.setText(entity.getResult().getIntro());

        //显示包月数量到文字（本）
        headerViewHolder.monthlyBookNum.setText("（" + entity.getResult().getBook_num() + "本）");

        //显示原价
        headerViewHolder.monthlyOldPrice.setPaintFlags(headerViewHolder.monthlyOldPrice.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
        // Strike-through is added to the paint's flags, so anti-aliasing stays.
        headerViewHolder.monthlyOldPrice.setText("¥" + entity.getResult().getOld_price()
                + CommonDataUtils.getGoldUnit());


        // 现价：括号内的价格显示为橙色，其余文字为黑色
        String newPrice = "现价：{¥" + entity.getResult().getPrice() + CommonDataUtils.getGoldUnit()+"/月}";

        // ColorPhrase splits newPrice at the braces: the ¥ sign, price, gold unit and /月 inside
        // them get main_orange, and the 现价： prefix gets main_text_black.
        CharSequence charSequence = ColorPhrase.from(newPrice).withSeparator("{}")
                .innerColor(getResources().getColor(R.color.main_orange)) // 括号内的文字
                .outerColor(getResources().getColor(R.color.main_text_black)) // 正常的文字
                .format();
        headerViewHolder.monthlyPrice.setText(charSequence);

        //显示正文到标题
        headerViewHolder.monthlyTitle.setText(entity.getResult().getName());

        mainTitleText.setText(entity.getResult().getName());

        //显示包月详情列表
        adapter.setNewData(entity.getResult().getBooklist());


        // The long literal keeps the product in long arithmetic, so 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms instead of overflowing an int product. A positive end time shows
        // the subscribed panel and hides the subscribe button; an end time of 0 does the reverse.
        long endtime = entity.getResult().getEndtime() * 1000L; //秒转毫秒
        headerViewHolder.ll_subscribed.setVisibility(endtime > 0 ? View.VISIBLE : View.GONE);
        headerViewHolder.btn_subscribe.setVisibility(endtime > 0 ? View.GONE : View.VISIBLE);
        headerViewHolder.tv_package_deadline.setText(TimeUtils.stampToDate(endtime) + "到期");

        //按钮点击事件
        headerViewHolder.btn_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // Both buttons start the same purchase flow. setOnClickListener replaces the previous
        // listener, so repeated reloads do not stack handlers.
        headerViewHolder.btn_subscribe_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });

        // An autobuy value of 1 turns the switch on and any other value turns it off. Only the
        // display is set; no change listener is attached.
        headerViewHolder.sc_auto_subscribe.setChecked(entity.getResult().getAutobuy() == 1);
    }

    @Override
    public void onBuyResult(int code, String msg) {
        // Code 4 is the presenter's result value for insufficient balance. Instead of a toast, a
        // dialog offers a top-up; the dialog and its tip are built on the first such result and
        // reused after that.
        if (code == 4) {
            if (buzuDialog == null) {
                buzuDialog = new DashangBuzuDialog(mContext, new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        TopUpActivity.startActivityForDismiss(mContext);
                    }
                });
                buzuDialog.setTip("请充值后支付");
            }
            buzuDialog.show();
        } else {
            T.showShort(mContext, msg);
            // Any other result, success included, is toasted, and the detail is reloaded so the
            // header picks up the new subscription state and deadline.
            mPresenter.getMonthlyDetail(commentId, CommonDataUtils.getUserId(mContext));
        }
    }

    @Override
    protected void onResume() {
        // Fetches again each time the activity returns to the foreground, for example from
        // TopUpActivity, so the header's subscription state is current.
        super.onResume();
        //获取看各个包月正文的数据
        mPresenter.getMonthlyDetail(commentId, CommonDataUtils.getUserId(mContext));
    }

    private void buy() {

        // A user who is not logged in gets the login prompt from showLoginInfo instead of the
        // dialog.
        if (LoginUtil.isLogin(mContext)) {

            // The dialog is built once, with the presenter, entity and id current at that moment,
            // and is reused on later taps.
            if (monthBuyDialog == null)
                monthBuyDialog = new MonthBuyDialog(mContext, mPresenter, entity, commentId);

            monthBuyDialog.show();

        } else {
            showLoginInfo();
        }
    }

    /**
     * Holds the header's views. The constructor binds them at once, so the holder is usable as
     * soon as initDatas creates it.
     */
    class HeaderViewHolder {

        @Bind(R.id.iv_pic_1)
        ImageView iv_pic_1;

        @Bind(R.id.iv_pic_2)
        ImageView iv_pic_2;

        @Bind(R.id.iv_pic_3)
        ImageView iv_pic_3;

        @Bind(R.id.monthly_title)
        TextView monthlyTitle;

        @Bind(R.id.monthly_book_num)
        TextView monthlyBookNum;

        @Bind(R.id.monthly_content)
        TextView monthlyContent;

        @Bind(R.id.monthly_old_price)
        TextView monthlyOldPrice;

        @Bind(R.id.monthly_price)
        TextView monthlyPrice;

        @Bind(R.id.btn_subscribe)
        Button btn_subscribe;

        @Bind(R.id.btn_subscribe_more)
        Button btn_subscribe_more;

        @Bind(R.id.ll_subscribed)
        LinearLayout ll_subscribed;

        @Bind(R.id.tv_package_deadline)
        TextView tv_package_deadline;

        @Bind(R.id.sc_auto_subscribe)
        SwitchCompat sc_auto_subscribe;


        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds this activity's @Bind fields and the @OnClick back handler after the
        // base class has run its own onCreate.
        super.onCreate(savedInstanceState);
        //绑定view
        ButterKnife.bind(this);

    }

    @OnClick(R.id.main_title_left)
    public void onViewClicked() {
        finish();
    }
}
