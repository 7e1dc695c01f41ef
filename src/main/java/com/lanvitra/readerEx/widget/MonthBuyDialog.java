/*
 * Builds and runs a dialog that shows one monthly package (up to three cover images, name, book
 * count, intro, struck-out old price and colored current price) from a MonthlyDetailEntity and
 * lets the user confirm buying it. The constructor reads every field from entity.getResult(), so
 * the entity and its result must be non-null. Confirming hands the package id, the current user id
 * and the auto-renew choice to the shared MonthlyDetailsPresenter. Any registered click closes the
 * dialog.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cshawn.commonviewslib.roundcorner.RoundCornerTextView;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;
import com.lanvitra.readerEx.ui.monthly.detail.MonthlyDetailsPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.List;

public class MonthBuyDialog extends BaseDialog implements View.OnClickListener {
    private ImageButton ib_close;
    private ImageView iv_pic_1, iv_pic_2, iv_pic_3;
    private TextView monthlyTitle, monthlyBookNum, monthlyContent, monthlyOldPrice, monthlyPrice;
    private CheckBox cb_auto_buy;
    private RoundCornerTextView btn_buy_cancel, btn_buy;
    private MonthlyDetailsPresenter mPresenter;
    /**
     * Package id, kept only so onClick can pass it to buyMonthly as a string.
     */
    private int baoid;

    public MonthBuyDialog(Context context, MonthlyDetailsPresenter mPresenter, MonthlyDetailEntity entity, int baoid) {
        super(context);
        this.mPresenter = mPresenter;
        this.baoid = baoid;
        // The views are looked up in view, which BaseDialog inflates from getLayoutId(), so
        // super(context) must run first.
        ib_close = view.findViewById(R.id.ib_close);
        iv_pic_1 = view.findViewById(R.id.iv_pic_1);
        iv_pic_2 = view.findViewById(R.id.iv_pic_2);
        iv_pic_3 = view.findViewById(R.id.iv_pic_3);
        monthlyTitle = view.findViewById(R.id.monthly_title);
        monthlyBookNum = view.findViewById(R.id.monthly_book_num);
        monthlyContent = view.findViewById(R.id.monthly_content);
        monthlyOldPrice = view.findViewById(R.id.monthly_old_price);
        monthlyPrice = view.findViewById(R.id.monthly_price);
        cb_auto_buy = view.findViewById(R.id.cb_auto_buy);
        btn_buy_cancel = view.findViewById(R.id.btn_buy_cancel);
        btn_buy = view.findViewById(R.id.btn_buy);


        // Cancel and close have no case of their own in onClick; they rely on the dismiss that
        // ends every click.
        btn_buy_cancel.setOnClickListener(this);
        ib_close.setOnClickListener(this);
        btn_buy.setOnClickListener(this);

        // Images fill the three slots in order; a list of two leaves iv_pic_3 untouched, and
        // entries past the third are ignored.
        List<String> images = entity.getResult().getImage();
        if (!NullUtil.isListEmpty(images)) {
            Glide.with(context).load(images.get(0)).into(iv_pic_1);
            if (images.size() > 1) {
                Glide.with(context).load(images.get(1)).into(iv_pic_2);
            }
            if (images.size() > 2) {
                Glide.with(context).load(images.get(2)).into(iv_pic_3);
            }
        }
        monthlyContent.setText(entity.getResult().getIntro());
        // The count is wrapped in full-width parentheses, e.g. 12 books gives "（12本）".
        monthlyBookNum.setText("（" + entity.getResult().getBook_num() + "本）");
		// Draws the old price with a line through it so it reads as superseded next to the current
		// price.
		monthlyOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		monthlyOldPrice.setText("¥" + entity.getResult().getOld_price() + CommonDataUtils.getGoldUnit());
        // The braces mark the span that ColorPhrase treats apart from the rest; a price of 15
        // gives "现价：{¥15<unit>/月}", where <unit> is whatever getGoldUnit returns.
        String newPrice = "现价：{¥" + entity.getResult().getPrice() + CommonDataUtils.getGoldUnit()+ "/月}";
        // The "{}" separator splits the text; inner and outer colors come from the main_orange and
        // main_text_black resources.
        CharSequence chars = ColorPhrase.from(newPrice).withSeparator("{}").innerColor(context.getResources().getColor(R.color.main_orange)).outerColor(context.getResources().getColor(R.color.main_text_black)).format();
        monthlyPrice.setText(chars);
        monthlyTitle.setText(entity.getResult().getName());
        // Auto-renew starts ticked, so a user who never touches it buys with the flag 1.
        cb_auto_buy.setChecked(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_baoyue_buy;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // The checkbox becomes 1 when ticked and 0 when not; baoid is turned into a string
                // with +"".
                mPresenter.buyMonthly(baoid+"", CommonDataUtils.getUserId(context), cb_auto_buy.isChecked() ? 1 : 0);
                break;
        }
        // Runs after the switch for every click, so buying, cancelling and closing all close the
        // dialog.
        this.dismiss();
    }
}
