/*
 * Runs a top-up payment from a popup whose list shares its TopUpInfo items with the caller. A tap
 * on a row leaves exactly that row chosen. The WeChat button turns the chosen row into an order
 * request, and the presenter's callbacks carry the flow on from there. The steps depend on each
 * other in order: pay() stores fee, onGetOrderInfo() reuses that fee for the gateway request, and
 * onWeinXinPayUrl() opens the returned page and closes the popup.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.info.TopUpInfo;
import com.lanvitra.readerEx.ui.adapter.ChargeChoiceAdapter;
import com.lanvitra.readerEx.ui.topup.PayContract;
import com.lanvitra.readerEx.ui.topup.PayPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays for the chosen top-up amount with WeChat: gets an order from the book server, hands its id
 * to the screen (which asks for the order's result on return), asks the gateway for the pay page
 * and opens it.
 */
public class ChargePopupWindow extends PopupWindow implements PayContract.View {
    /**
     * Pay type sent with the order request. The gateway request uses the payType that the
     * presenter hands back in onGetOrderInfo.
     */
    private static final String PAY_TYPE = "weixin";

    private Context mContext;
    private PayPresenter payPresenter;
    private ChargeChoiceAdapter adapter;
    private OrderIdListener orderIdListener;
    /**
     * Amount of the order being paid, sent to the gateway as the fee.
     */
    private String fee;

    public ChargePopupWindow(Context context, PayPresenter payPresenter) {
        super(context);
        this.mContext = context;
        this.payPresenter = payPresenter;
        // Registers this popup as the presenter's view, so onGetOrderInfo, onWeinXinPayUrl and
        // showError are called on this instance.
        payPresenter.attachView(this);
        View view = View.inflate(context, R.layout.popup_charge, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a transparent background set, lets a tap
        // outside the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        // Starts with an empty list; setDataList swaps in the screen's list.
        adapter = new ChargeChoiceAdapter(new ArrayList<TopUpInfo>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                // Single choice.
                List<TopUpInfo> list = adapter.getData();
                // Clears every other row's flag, so the tapped row is the only one chosen. All
                // rows are redrawn because two of them can change. For example, tapping position 2
                // while 0 was chosen sets 0 to false and 2 to true.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(i == position);
                }
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_charge);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.tv_charge_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_charge_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    public void setOrderIdListener(OrderIdListener orderIdListener) {
        this.orderIdListener = orderIdListener;
    }

    /**
     * The screen's own list, so a choice made there shows here and the other way round.
     */
    public void setDataList(List<TopUpInfo> dataList) {
        adapter.setNewData(dataList);
    }

    private void pay() {
        for (TopUpInfo info : adapter.getData()) {
            if (info.isChoose()) {
                // The value is kept as text in the field because the gateway request in
                // onGetOrderInfo takes the fee as a string. The order request parses it back into
                // a double.
                fee = String.valueOf(info.getMoneysBean().getValue());
                // Only the first chosen row is paid, and the return skips the warning below.
                payPresenter.getOrder(CommonDataUtils.getUserId(mContext), Double.parseDouble(fee), PAY_TYPE);
                return;
            }
        }
        // Reached when no row is chosen, which includes an empty list; no request is made.
        T.showShort(mContext, "请选择充值金额");
    }

    @Override
    public void onGetOrderInfo(String orderNo, String payType) {
        // The listener is optional. Without it the order is still paid, but its id is not passed
        // on.
        if (orderIdListener != null) {
            orderIdListener.onGetOrderId(orderNo);
        }
        // ppid: the paying user; passdata: the order, which the gateway reports back as paid.
        payPresenter.payWeiXin(CommonDataUtils.getUserId(mContext), fee, orderNo, payType);
    }

    @Override
    public void onWeinXinPayUrl(String payUrl) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that need not be an Activity. The
        // page opens in whichever app handles a view intent for the URL, and the popup then
        // closes.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        dismiss();
    }

    @Override
    public void showError() {
        // Shown when the presenter reports a failure. The popup stays open, so the user can tap
        // pay again.
        T.showShort(mContext, "支付请求失败");
    }

    @Override
    public void complete() {

    }

    /**
     * Implemented by the screen that shows the popup, to receive each new order id before the pay
     * page opens.
     */
    public interface OrderIdListener {
        void onGetOrderId(String orderId);
    }
}
