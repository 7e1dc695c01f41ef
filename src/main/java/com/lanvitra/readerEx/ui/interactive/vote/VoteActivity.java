/*
 * Screen for voting on a book, or sending it flowers, with the account's currency. The starting
 * Intent carries the type, book id and book name. initDatas attaches the injected presenter and
 * requests the balance and unit price, which come back through setData. The amount widget updates
 * num and the shown total. The vote button checks num and the balance, then opens either the
 * shortfall dialog, which leads to top-up, or a confirmation dialog whose confirm posts the vote.
 * The presenter answers with showToast, finishView or showBuZu, and it is detached in onDestroy.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import android.content.Context;
import android.content.Intent;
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
import com.lanvitra.readerEx.entity.VoteEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.widget.AmountView;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.ColorPhrase;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.DashangDialog;

import javax.inject.Inject;

public class VoteActivity extends BaseActivity implements VoteContract.View {
    @Bind(R.id.main_title_left)
    ImageView mainTitleLeft;
    @Bind(R.id.main_title_text)
    TextView mainTitleText;
    @Bind(R.id.vote_user_balance)
    TextView userBalance;
    @Bind(R.id.vote_type_text)
    TextView voteTypeText;
    @Bind(R.id.vote_type_image)
    ImageView voteTypeImage;
    @Bind(R.id.unit_price_text)
    TextView unitPriceText;
    @Bind(R.id.addAndSubView)
    AmountView addAndSubView;
    @Bind(R.id.vote_total_price_text)
    TextView totalPriceText;
    @Bind(R.id.vote_type_btn)
    Button voteTypeBtn;
    /**
     * type is passed unchanged to both presenter requests; configViews recognizes only "vipvote"
     * and "flower".
     */
    private String type, bookId, bookName;
    /**
     * Unit price from setData; it stays 0 until the first response arrives.
     */
    private int price;
    @Inject
    VotePresenter mPresenter;
    private DashangDialog dashangDialog;
    private DashangBuzuDialog buzhuDialog;
    /**
     * The amount chosen in the AmountView; 0 means nothing is chosen and blocks voting.
     */
    private int num = 0;
    /**
     * Account balance from setData, compared against price * num before a vote.
     */
    private int money;

    /**
     * These extra keys must match the ones read in initDatas.
     */
    public static void startActivity(Context mContext, String type, String bookId, String bookName) {
        mContext.startActivity(new Intent(mContext, VoteActivity.class)
                .putExtra("type", type)
                .putExtra("book_id", bookId)
                .putExtra("book_name", bookName)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the @Inject mPresenter field, which initDatas dereferences.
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
        type = getIntent().getStringExtra("type");
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        // The reply arrives later through setData, so price and money stay 0 until then.
        mPresenter.getVote(type, CommonDataUtils.getUserId(mContext));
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
        String title = "";
        // type must be non-null here because it is dereferenced. Any value other than the two
        // known kinds leaves the title empty and the image unchanged.
        if (type.equals("vipvote")) {
            title = "投月票";
            voteTypeImage.setImageResource(R.mipmap.monthly_ticket);
        } else if (type.equals("flower")) {
            title = "送鲜花";
            voteTypeImage.setImageResource(R.mipmap.flower);
        }
        voteTypeText.setText(title);
        mainTitleText.setText(title);
        mainTitleLeft.setImageResource(R.mipmap.back_arrow);
        // Until setData replaces it, the balance shows the placeholder 0 in the highlighted span.
        String str1 = "账户余额：{0}" + CommonDataUtils.getGoldUnit();
        ColorPhrase colorPhrase = ColorPhrase.from(str1)
                .withSeparator("{}")//设置标志分隔符
                .innerColor(getResources().getColor(R.color.main_orange))//标志里面的字体颜色
                .outerColor(getResources().getColor(R.color.main_gray));//标志外面的字体颜色
        CharSequence charSequence = colorPhrase.format();
        userBalance.setText(charSequence);
        // The total starts at zero and changes only when the amount listener fires.
        totalPriceText.setText("0" + CommonDataUtils.getGoldUnit());
        String str2 = "每票{0}" + CommonDataUtils.getGoldUnit();
        ColorPhrase colorPhrase2 = ColorPhrase.from(str2)
                .withSeparator("{}")//设置标志分隔符
                .innerColor(getResources().getColor(R.color.main_orange))//标志里面的字体颜色
                .outerColor(getResources().getColor(R.color.main_gray));//标志外面的字体颜色
        CharSequence charSequence2 = colorPhrase2.format();
        unitPriceText.setText(charSequence2);
    }

    @OnClick({R.id.main_title_left, R.id.vote_type_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_left:
                this.finish();
                break;
            case R.id.vote_type_btn:
                // num is set only by the listener installed in setData, so it stays 0 until data
                // has loaded and the user changes the amount.
                if (num <= 0) {
                    T.showShort(mContext, "你没有选择数量哦~");
                    return;
                }
                // Example: price 5 and num 3 need 15; with a balance of 10 the shortfall dialog
                // opens instead of the confirm dialog.
                if (money < price * num) {//如果余额不足
                    showBuZu();
                } else {
                    // The dialog is built once and reused. Its listener reads the num field when
                    // confirm is pressed, so later amount changes still reach postVote.
                    if (dashangDialog == null) {
                        dashangDialog = new DashangDialog(mContext, new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.postVote(type, CommonDataUtils.getUserId(mContext), num, bookId);
                            }
                        });
                    }
                    // Refreshed on every click because price and num may have changed since the
                    // dialog was built.
                    dashangDialog.setContent(price * num, bookName);
                    dashangDialog.show();
                }
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void setData(final VoteEntity.ResultBean result) {
        // Stores the price and balance for the click check, then redraws both labels with the real
        // numbers inside the highlighted braces.
        price = result.getPrice();
        money = result.getMoney();
        String str1 = "账户余额：{" + result.getMoney() + "}" + CommonDataUtils.getGoldUnit();
        ColorPhrase colorPhrase = ColorPhrase.from(str1)
                .withSeparator("{}")//设置标志分隔符
                .innerColor(getResources().getColor(R.color.main_orange))//标志里面的字体颜色
                .outerColor(getResources().getColor(R.color.main_gray));//标志外面的字体颜色
        CharSequence charSequence = colorPhrase.format();
        userBalance.setText(charSequence);
        String str2 = "每票{" + result.getPrice() + "}" + CommonDataUtils.getGoldUnit();
        ColorPhrase colorPhrase2 = ColorPhrase.from(str2)
                .withSeparator("{}")//设置标志分隔符
                .innerColor(getResources().getColor(R.color.main_orange))//标志里面的字体颜色
                .outerColor(getResources().getColor(R.color.main_gray));//标志外面的字体颜色
        CharSequence charSequence2 = colorPhrase2.format();
        unitPriceText.setText(charSequence2);
        addAndSubView.setGoods_storage(1000);
        // Each setData call installs a new listener that captures this result. Example: price 5
        // and amount 4 show 20 followed by the unit.
        addAndSubView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

            @Override
            public void onAmountChange(View view, int amount) {
                num = amount;
                // This local String shadows the price field; the field is not changed here.
                String price = result.getPrice() * amount + CommonDataUtils.getGoldUnit();
                totalPriceText.setText(price);
            }
        });
    }

    @Override
    public void showToast(String msg) {
        T.showShort(mContext, msg);
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    public void showBuZu() {
        // Built once and reused. Confirming opens the top-up screen. The presenter also shows this
        // dialog when the server reports a shortfall.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated ViewBinder; those fields are null until
        // this runs.
        ButterKnife.bind(this);
    }
}
