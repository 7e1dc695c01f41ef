package com.lanvitra.readerEx.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown shown on a TextView. total is in seconds, and the view stays unclickable until the
 * countdown finishes.
 */
public class TimeCount extends CountDownTimer {
	private TextView thisview;

	public TimeCount(long total, TextView view) {
		super(total * 1000, 1000); // 参数依次为总时长,和计时的时间间隔
		thisview = view;
	}

	@Override
	public void onFinish() {
		thisview.setText("重新验证");
		thisview.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		thisview.setClickable(false);
		// Truncates, so 59,400 ms left shows "59秒".
		thisview.setText(millisUntilFinished / 1000 + "秒");
	}
}
