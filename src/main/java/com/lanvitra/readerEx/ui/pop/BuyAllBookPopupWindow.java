/*
 * Shows a purchase dialog for a whole book. It displays the cover, title, author and price, plus
 * the user's balance when a local user record exists. Tapping the dimmed area closes it. Tapping
 * buy closes it and then calls the confirm listener, so the caller performs the purchase. Views
 * are looked up in field initializers, which rely on the base constructor having already inflated
 * the layout.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.db.DaoUtils;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.yuyh.easyadapter.glide.GlideRoundTransform;

public class BuyAllBookPopupWindow extends BasePopupWindow {

    // Field initializers run after the super constructor has inflated the layout into view
    private View view_dismiss = view.findViewById(R.id.view_dismiss);

    private TextView tv_book_name = view.findViewById(R.id.tv_book_name);
    private TextView tv_book_author = view.findViewById(R.id.tv_book_author);
    private TextView tv_price = view.findViewById(R.id.tv_price);
    private TextView tv_need_pay = view.findViewById(R.id.tv_need_pay);
    private TextView tv_yue = view.findViewById(R.id.tv_yue);
    private Button btn_buy = view.findViewById(R.id.btn_buy);
    private ImageView iv_cover = view.findViewById(R.id.iv_cover);

    public BuyAllBookPopupWindow(Context context, Recommend.RecommendBooks book, final OnConfirmListener onConfirmListener) {
        super(context, onConfirmListener);

        // A tap on the dimmed area around the content closes the popup.
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no listener the buy tap does nothing, not even dismiss. Dismissing first means the
        // popup is gone before the caller's purchase flow starts.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    dismiss();
                    onConfirmListener.onConfirm();
                }
            }
        });

        // Loads the cover asynchronously with rounded corners. The placeholder shows until loading
        // finishes or fails.
        Glide.with(mContext)
                .load(book.cover)
                .placeholder(R.drawable.default_holder)
                .transform(new GlideRoundTransform(mContext))
                .into(iv_cover);

        // The title is wrapped in Chinese book-title brackets. For a price of 30, the price line
        // reads the label, then 30, then the gold unit, while tv_need_pay shows just 30.
        tv_book_name.setText("《" + book.title + "》");
        tv_book_author.setText(book.author);
        tv_price.setText("价格：" + book.price + CommonDataUtils.getGoldUnit());
        tv_need_pay.setText(String.valueOf(book.price));

        // Without a stored user, the balance view keeps whatever text the layout gives it.
        User user = DaoUtils.queryUser(CommonDataUtils.getUserId(mContext));
        if (user != null) {
            tv_yue.setText(String.valueOf(user.getEgold()));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_buy_all;
    }

}
