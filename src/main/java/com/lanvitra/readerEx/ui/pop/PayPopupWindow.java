/*
 * Builds a full-screen chapter-purchase popup where the reader either picks a preset chapter count
 * from a two-column grid or types a count in batch mode. The price label is kept equal to the
 * count times data's sale price. On buy, the balance and the vipNum limit are checked before count
 * and price go to OnConfirmListener. The constructor builds the views with no data, so setData
 * must run before the popup is used; it refills the option list and calls reset, which returns to
 * preset mode. The title text doubles as the mode flag that the close button reads.
 */
package com.lanvitra.readerEx.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.ui.adapter.BuyChapterAdapter;
import com.lanvitra.readerEx.ui.topup.TopUpActivity;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;
import com.lanvitra.readerEx.widget.BaseDialog;
import com.lanvitra.readerEx.widget.DashangBuzuDialog;
import com.lanvitra.readerEx.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买章节的那个弹窗
 **/

public class PayPopupWindow extends PopupWindow implements View.OnClickListener {
	private Context mContext;
	private static final int SDK_PAY_FLAG = 1;
	private OnConfirmListener onConfirmListener;
	private RecyclerView rv_chapters;
	private TextView tv_title;
	private TextView tv_pay_price;
	private ImageButton ib_close;
	private Button btn_buy;
	private View view_dismiss;
	private BuyChapterAdapter chapterAdapter;
	/**
	 * Backing list handed to chapterAdapter; setData clears and refills this same list object, and
	 * reset then calls notifyDataSetChanged.
	 */
	private List<ChapterOptionEntity.ResultBean.OptionBean> chapterList;
	private RelativeLayout rl_chapter_input;
	private EditText input_pay_chapter_num;
	/**
	 * Current purchase data; null until setData is given a value.
	 */
	private ChapterOptionEntity.ResultBean data;
	private TextView remaining_chapter_num;
	private TextView tv_begin_tip;
	private TextView tv_tips;
	private TextView tv_cao;
	private TextView tv_cao2;
	private TextView tv_yu_e;
	/**
	 * Chapter count the buy button submits; written by option clicks, typed input and reset.
	 */
	private int chapterNum;
	/**
	 * Title strings; onClick compares tv_title with buy_input to tell batch-input mode from preset
	 * mode.
	 */
	private String buy_chapter = "章节购买";
	private String buy_input = "批量购买";
	/**
	 * Upper bound on chapterNum at purchase, taken from data.getVipcount() in reset; it is 0
	 * without data, so any positive count is then rejected.
	 */
	private int vipNum;
	/**
	 * Created on the first shortage and reused for later ones.
	 */
	private DashangBuzuDialog buzhuDialog;
	private Activity activity;

	public PayPopupWindow(Activity activity, Context context, OnConfirmListener onConfirmListener) {
		super(context);
		this.onConfirmListener = onConfirmListener;
		mContext = context;
		this.activity = activity;
		initView();
	}

	/**
	 * Runs from the constructor while data is still null, so the option list starts empty and is
	 * filled later by setData.
	 */
	private void initView() {
		View popupView = View.inflate(mContext, R.layout.pop_window_pay_chapter, null);
		setContentView(popupView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A background drawable is set so that outside touches and back presses can dismiss the
		// popup on older platform versions.
		setBackgroundDrawable(new BitmapDrawable());

		tv_title = popupView.findViewById(R.id.tv_title);
		tv_begin_tip = popupView.findViewById(R.id.tv_begin_tip);
		tv_pay_price = popupView.findViewById(R.id.tv_pay_price);
		tv_tips = popupView.findViewById(R.id.tv_tips);
		tv_yu_e = popupView.findViewById(R.id.tv_yu_e);
		tv_cao = popupView.findViewById(R.id.tv_cao);
		tv_cao2 = popupView.findViewById(R.id.tv_cao2);
		// Both unit labels start with the gold unit; reset may later switch tv_cao to 书券.
		tv_cao.setText(CommonDataUtils.getGoldUnit());
		tv_cao2.setText(CommonDataUtils.getGoldUnit());
		rv_chapters = popupView.findViewById(R.id.rv_chapters);
		rl_chapter_input = popupView.findViewById(R.id.rl_chapter_input);
		remaining_chapter_num = popupView.findViewById(R.id.remaining_chapter_num);
		input_pay_chapter_num = popupView.findViewById(R.id.input_pay_chapter_num);
		btn_buy = popupView.findViewById(R.id.btn_buy);
		ib_close = popupView.findViewById(R.id.ib_close);

		view_dismiss = popupView.findViewById(R.id.view_dismiss);
		view_dismiss.setOnClickListener(this);
		btn_buy.setOnClickListener(this);
		ib_close.setOnClickListener(this);
		input_pay_chapter_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typed input is ignored until setData has supplied a sale price.
				if (data != null) {
					int max = 99999;
					try {
						int num = Integer.parseInt(s.toString());
						// Typing 123456 clamps num to 99999 and rewrites the field; that setText
						// re-enters this watcher with 99999, which passes the check, so it settles
						// after one extra pass.
						if (num > max) {
							num = max;
							input_pay_chapter_num.setText(String.valueOf(max));
						}
						chapterNum = num;
						// Example: 20 chapters at sale price 10 gives 200.
						int price = num * data.getSaleprice();
						tv_pay_price.setText(String.valueOf(price));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		});

		chapterList = new ArrayList<>();
		if (data != null && !NullUtil.isListEmpty(data.getOption())) {
			chapterList.addAll(data.getOption());
		}
		chapterAdapter = new BuyChapterAdapter(chapterList);
		chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

			@Override
			public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Single selection: every flag is cleared, then the tapped option is marked unless
				// its count is 0.
				List<ChapterOptionEntity.ResultBean.OptionBean> infoList = adapter.getData();
				for (int i = 0; i < infoList.size(); i++) {
					infoList.get(i).isSelected = false;
				}
				// An option with count 0 marks nothing and switches to batch mode: grid hidden,
				// input row shown, title set to buy_input, which later makes the close button act
				// as back.
				if (infoList.get(position).getNum() != 0) {
					infoList.get(position).isSelected = true;
				} else {
					rv_chapters.setVisibility(View.GONE);
					rl_chapter_input.setVisibility(View.VISIBLE);
					tv_tips.setText(mContext.getString(R.string.buy_tip_piliang, data.getFreecount()));
					tv_begin_tip.setText("购买章节数：");
					tv_title.setText(buy_input);
					ib_close.setImageResource(R.mipmap.ic_close_blue);
				}
				// In batch mode this sets chapterNum and the price to 0 until the watcher sees
				// typed input.
				chapterNum = infoList.get(position).getNum();
				tv_pay_price.setText(data == null ? "0" : chapterNum * data.getSaleprice() + "");
				chapterAdapter.notifyDataSetChanged();
				return true;
			}
		});
		rv_chapters.setLayoutManager(new GridLayoutManager(mContext, 2));
		rv_chapters.setAdapter(chapterAdapter);
		rv_chapters.addItemDecoration(new SpaceItemDecoration(15));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.view_dismiss:
			dismiss();
			break;
		case R.id.ib_close:
			// Close acts as back in batch mode (reset to presets) and dismisses the popup
			// otherwise.
			if (buy_input.equals(tv_title.getText().toString())) {
				reset();
			} else {
				dismiss();
			}

			break;
		case R.id.btn_buy:
			try {
				if (data != null) {
					// The price is read back from the label rather than recomputed, so it is
					// whatever the watcher, an option click or reset wrote last.
					int price = Integer.parseInt(tv_pay_price.getText().toString());
					int yue = data.getEgold();
					// A short balance opens the top-up prompt and leaves the popup open.
					if (yue < price) {
						if (buzhuDialog == null) {
							buzhuDialog = new DashangBuzuDialog(mContext, new BaseDialog.OnConfirmListener() {

								@Override
								public void onConfirm() {
									TopUpActivity.startActivityForDismiss(mContext);
								}
							});
						}
						buzhuDialog.show();
					} else {
						// The count must be nonzero and at most vipNum; the popup closes only when
						// a listener exists to receive count and price.
						if (chapterNum != 0 && chapterNum <= vipNum) {
							if (onConfirmListener != null) {
								onConfirmListener.onConfirm(chapterNum, price);
								dismiss();
							}
						} else {
							T.showShort(mContext, "请输入有效章节数");
						}
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * A null data or empty option list leaves the previous options in place; reset still runs and
	 * reads chapterList.get(0), so the list must hold at least one option by then.
	 */
	public void setData(ChapterOptionEntity.ResultBean data) {
		this.data = data;
		if (data != null && !NullUtil.isListEmpty(data.getOption())) {
			chapterList.clear();
			chapterList.addAll(data.getOption());
		}
		reset();
	}

	/**
	 * Returns to preset mode with the first option selected and redraws every label from data,
	 * falling back to 0 where data is null.
	 */
	private void reset() {
		// 还原
		chapterList.get(0).isSelected = true;
		chapterNum = chapterList.get(0).getNum();
		chapterAdapter.notifyDataSetChanged();
		tv_pay_price.setText(data == null ? "0" : chapterNum * data.getSaleprice() + "");
		tv_title.setText(buy_chapter);
		ib_close.setImageResource(R.mipmap.back_arrow);

		rv_chapters.setVisibility(View.VISIBLE);
		rl_chapter_input.setVisibility(View.GONE);
		// Clearing the input fires the watcher with empty text, which fails to parse and changes
		// nothing.
		input_pay_chapter_num.setText("");
		tv_begin_tip.setText(Html.fromHtml(mContext.getString(R.string.buy_begin_tip, data == null ? 0 : data.getFreecount())));
		tv_tips.setText(mContext.getString(R.string.buy_tip_zhangjie));
		// 跟换余额显示

		if (data != null) {
			// Example: egold 0 with goodnum 5 shows 5 with 书券; egold 0 with goodnum 0 shows 0 with
			// the gold unit.
			if (data.getEgold() == 0 && data.getGoodnum() != 0) {
				tv_yu_e.setText(data.getGoodnum() + "");
				tv_cao.setText("书券");
			} else {
				tv_yu_e.setText(data.getEgold() + "");
				tv_cao.setText(CommonDataUtils.getGoldUnit());
			}
		} else {
			tv_yu_e.setText("0");
			tv_cao.setText(CommonDataUtils.getGoldUnit());
		}
		vipNum = data == null ? 0 : data.getVipcount();
		remaining_chapter_num.setText(mContext.getString(R.string.remain_chapter, data == null ? 0 : data.getVipcount()));
	}

	/**
	 * Receives the chosen chapter count and the price shown on the label at confirm time.
	 */
	public interface OnConfirmListener {
		void onConfirm(int chapterNum, int money);
	}
}
