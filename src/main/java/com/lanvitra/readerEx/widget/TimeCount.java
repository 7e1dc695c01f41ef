/*
 * Counts down whole seconds on a TextView, showing the seconds left and blocking clicks until the
 * time runs out, then restores a clickable "重新验证" label.
 */
package com.lanvitra.readerEx.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
	private TextView textView;

	/**
	 * total is in seconds and is turned into milliseconds; ticks come every 1000 ms.
	 */
	public TimeCount(long total, TextView view) {
		super(total * 1000, 1000); // 参数依次为总时长,和计时的时间间隔
		textView = view;
	}

	@Override
	public void onFinish() {
		textView.setText("重新验证");
		textView.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		textView.setClickable(false);
		// Integer division drops the fraction, so 59,400 ms left shows "59秒".
		textView.setText(millisUntilFinished / 1000 + "秒");
	}
}
