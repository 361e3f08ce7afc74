/*
 * Countdown that drives a verification-code button. Each tick makes the button unclickable and
 * grey, with the remaining whole seconds in its text and the first two characters coloured red.
 * When the countdown finishes the button becomes clickable and red again with a re-request label.
 * Whoever constructs it must call start.
 */
package com.fennetra.jqb.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

/**
 * JQB-SMS倒计时发送控件
 */
public class SmsCountDownTimer extends CountDownTimer {

    private Activity activity;
    private Button button;

    /**
     * @param millisInFuture    总共倒计时总时长,毫秒
     * @param countDownInterval 每隔多少毫秒回调onTick函数
     */
    public SmsCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, Button codeButton) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = codeButton;
    }

    @Override
    public void onFinish() {
        // Finishing sets all three button properties back: label, clickability and background.
        button.setText("重新获取验证码");
        button.setClickable(true);
        // 修改button的背景
        button.setBackgroundColor(Color.RED);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 设置button不可点击
        button.setClickable(false);
        // Integer division truncates, e.g. 59400 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        // 修改button的背景
        button.setBackgroundColor(Color.GRAY);
        // 前两个字符标红
        Spannable span = new SpannableString(button.getText().toString());
        // E.g. in "59秒后可重新发送" the span covers "59"; with one digit left, as in "9秒", it covers the
        // digit and the character after it.
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(span);
    }
}
