/*
 * Both buttons and typing go through the EditText: onClick writes the next value into the field,
 * and afterTextChanged parses it, caps it at the storage, keeps it in amount and tells the
 * listener. A capped value is written back into the field, which runs afterTextChanged again with
 * the capped value, so the listener only sees values up to the storage.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvitra.readerEx.R;

/**
 * Amount chooser: "-", a number field and "+". The amount starts at 0 and stays between 0 and the
 * storage set by setGoods_storage; every change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private int amount = 0;
    /**
     * Without setGoods_storage the amount can only be 0 or 1.
     */
    private int goodsStorage = 1;
    private final EditText etAmount;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_amount, this);
        etAmount = findViewById(R.id.amount_et);
        findViewById(R.id.amount_sub).setOnClickListener(this);
        findViewById(R.id.amount_add).setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With amount 0 and storage 1, "-" gives -1 and is ignored, "+" gives 1 and is written
        // into the field.
        int next = v.getId() == R.id.amount_sub ? amount - 1 : amount + 1;
        if (next >= 0 && next <= goodsStorage) {
            etAmount.setText(String.valueOf(next));
            // Moves the cursor to the end after text is set from code.
            etAmount.setSelection(etAmount.length());
        }
    }

    /**
     * Typed or clicked text becomes the amount; a value above the storage is cut back to it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field counts as 0, so deleting every digit reports 0.
        int value = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
        if (value > goodsStorage) {
            // With storage 5 and a typed 9, the field becomes "5"; the nested call keeps and
            // reports 5, and this call returns so 9 is never reported.
            etAmount.setText(String.valueOf(goodsStorage));
            etAmount.setSelection(etAmount.length());
            return;
        }
        amount = value;
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
