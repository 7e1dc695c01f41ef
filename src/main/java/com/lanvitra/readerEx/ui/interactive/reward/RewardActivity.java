/*
 * Shows the reward screen for one book. It loads the user's balance and the preset reward tiles
 * through RewardPresenter, lets the user pick a tile or type an amount, and posts the reward after
 * a confirmation dialog. The price field holds the amount that would be sent: it is set from the
 * first tile on load, from a tapped tile, or from the typed text. The launch type picks either a
 * full page with a title bar (0) or a layout that closes when view_dismiss is tapped.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerBookComponent;
import com.lanvitra.readerEx.entity.RewardEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.info.RewardInfo;
import com.lanvitra.readerEx.ui.adapter.RewardAdapter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.ClearEditText;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.DashangDialog;
import com.lanvitra.readerEx.widget.SpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class RewardActivity extends BaseActivity implements RewardContract.View {

    /**
     * Filled by the DaggerBookComponent injection in setupActivityComponent, and used by
     * initDatas, onDestroy and the confirmation dialog.
     */
    @Inject
    RewardPresenter mPresenter;
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.main_title)
    RelativeLayout main_title;
    @Bind(R.id.vote_user_balance)
    TextView voteUserBalance;
    @Bind(R.id.vote_type_text)
    TextView voteTypeText;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.other_text)
    TextView otherText;
    @Bind(R.id.input_yue_bi)
    ClearEditText inputYueBi;
    @Bind(R.id.btn_reward)
    Button btnReward;
    @Bind(R.id.view_dismiss)
    View view_dismiss;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view3)
    View view3;
    private RewardAdapter adapter;
    /**
     * price is the amount to send and userPrice is the balance from the last setData. Both start
     * at 0, so a tap on the button before data arrives shows the invalid amount toast.
     */
    private int price = 0, userPrice = 0;
    private String bookId, bookName;
    private DashangDialog dashangDialog;
    /**
     * A value of 0 selects the full-page layout in configViews; any other value selects the
     * dismissable one.
     */
    private int type;
    private DashangBuzuDialog buzhuDialog;

    /**
     * The extra keys here must match the ones read in initDatas, where type defaults to 0 if it is
     * absent.
     */
    public static void startActivity(Context context, String bookId, String bookName, int type) {
        context.startActivity(new Intent(context, RewardActivity.class)
                .putExtra("book_id", bookId)
                .putExtra("book_name", bookName)
                .putExtra("type", type));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exceptional;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    /**
     * The view is attached before getReward so that the reply can reach setData. The reply is
     * posted to the main thread, so it runs only after this method has read the extras and added
     * the text listener.
     */
    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        mPresenter.getReward(CommonDataUtils.getUserId(mContext));
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        type = getIntent().getIntExtra("type", 0);
        inputYueBi.setHint(CommonDataUtils.getGoldUnit());

        listenEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void configViews() {
        // Type 0 gives a full page with a title bar, a back arrow and the balance line;
        // view_dismiss is hidden and gets no listener.
        if (type == 0) {
            main_title.setVisibility(View.VISIBLE);
            mainTitleLeft.setImageResource(R.mipmap.back_arrow);
            mainTitleText.setText("打赏");
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
            view_dismiss.setVisibility(View.GONE);
            voteUserBalance.setVisibility(View.VISIBLE);

        } else {
            // Other types drop the title bar and the balance; tapping view_dismiss closes the
            // screen.
            main_title.setVisibility(View.GONE);
            voteUserBalance.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            view_dismiss.setVisibility(View.VISIBLE);
            view_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Left empty, so on a failed request the only feedback is the presenter's toast.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    private void listenEvents() {
        inputYueBi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text gives the chosen tile's price back (the first tile's when none is
                // chosen). An amount too long for an int is more than any balance.
                if (editable.toString().length() > 0) {
                    try {
                        // For example, "50" gives 50 and "-5" gives -5, which the button then
                        // rejects as not positive; "99999999999" overflows an int and becomes
                        // Integer.MAX_VALUE.
                        price = Integer.parseInt(editable.toString());
                    } catch (NumberFormatException e) {
                        price = Integer.MAX_VALUE;
                    }
                } else if (adapter != null) {
                    // With no adapter yet, clearing the text leaves price unchanged. The list must
                    // hold at least one tile with a numeric price, or this throws.
                    price = Integer.parseInt(adapter.getData().get(0).getPrice());
                    for (RewardInfo info : adapter.getData())
                        if (info.isChoose()) price = Integer.parseInt(info.getPrice());
                }
            }
        });
    }

    /**
     * Called with each getReward reply: stores the balance, builds a new adapter from the reward
     * tiles and sets price to the first tile's price by default.
     */
    @Override
    public void setData(RewardEntity.ResultBean bean) {
        userPrice = bean.getMoney();
        voteUserBalance.setText("账户余额：" + userPrice + CommonDataUtils.getGoldUnit());
        adapter = new RewardAdapter(bean.getReward());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clears the custom field first; price then comes from the tapped tile.
                inputYueBi.setText("");
                // Other child ids only clear the text, which through the text watcher resets price
                // to the currently chosen tile.
                switch (view.getId()) {
                    case R.id.item_reward:
                        List<RewardInfo> infoList;
                        infoList = adapter.getData();
                        // Unchecks the first chosen tile it finds and stops, which keeps a single
                        // choice as long as only one was chosen before.
                        for (int i = 0; i < infoList.size(); i++) {
                            if (infoList.get(i).isChoose()) {
                                RewardInfo info = infoList.get(i);
                                info.setChoose(false);
                                adapter.setData(i, info);
                                break;
                            }
                        }

                        RewardInfo rewardInfo = (RewardInfo) adapter.getItem(position);
                        rewardInfo.setChoose(true);
                        adapter.setData(position, rewardInfo);
                        // This overrides the price that the cleared text set a moment earlier from
                        // the previously chosen tile; for example, moving from a 10 tile to a 50
                        // tile leaves price at 50.
                        price = Integer.parseInt(rewardInfo.getPrice());
                        break;
                }
                return true;
            }
        });


        price = Integer.parseInt(adapter.getData().get(0).getPrice());
        // Three tiles per row, spaced by the space dimension.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview.setAdapter(adapter);
        //设置item间距
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        recyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));


    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * The dialog is built once and reused, and confirming it opens the top-up screen. The
     * presenter also calls this method when the server returns code 2.
     */
    @Override
    public void showBuZu() {
        if (buzhuDialog == null) {
            buzhuDialog = new DashangBuzuDialog(mContext, new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    TopUpActivity.startActivityForDismiss(mContext);
                }
            });
        }
        buzhuDialog.show();
    }

    @OnClick({R.id.main_title_left, R.id.btn_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                finishView();
                break;
            case R.id.btn_reward:
                // For example, with a balance of 100: a price of 150 opens the top-up dialog, 0 or
                // a negative typed value shows the invalid amount toast, and 80 opens the
                // confirmation.
                if (userPrice >= price) {
                    if (price > 0) {
                        // The dialog is made only once. Its listener reads the price field at
                        // confirm time, and setContent refreshes the shown amount and book name
                        // before each show.
                        if (dashangDialog == null) {
                            dashangDialog = new DashangDialog(mContext, new BaseDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    mPresenter.postReward(CommonDataUtils.getUserId(mContext),
                                            price, bookId);
                                }
                            });

                        }
                        dashangDialog.setContent(price, bookName);
                        dashangDialog.show();
                    } else {
                        T.showShort(mContext, "请输入有效的金额");
                    }

                } else {
                    showBuZu();
                }
                break;
        }
    }
}
