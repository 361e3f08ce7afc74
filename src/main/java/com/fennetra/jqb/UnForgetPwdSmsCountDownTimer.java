/*
 * Counts down the wait before another SMS code can be requested. Each tick grays and disables the
 * activity's get-code button and shows the seconds left. When finished, it restores the button to
 * red, clickable and labelled to get a code again. resetSmsButton does the same restore at once
 * after cancelling the activity's timer.
 */
package com.fennetra.jqb;

import android.graphics.Color;
import android.os.CountDownTimer;

class UnForgetPwdSmsCountDownTimer extends CountDownTimer {
    //重新获取验证码按钮的计时器
    final UnForgetPwdActivity activity;

    public UnForgetPwdSmsCountDownTimer(UnForgetPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void resetSmsButton() {
        // Cancels through the activity's field rather than this, so it stops whichever timer the
        // activity currently holds.
        this.activity.countdownTimer.cancel();
        this.activity.btnGetSmsNum.setText(this.activity.getResources().getString(R.string.getsmsagain));
        this.activity.btnGetSmsNum.setClickable(true);
        this.activity.btnGetSmsNum.setBackgroundColor(Color.RED);
    }

    @Override
    public void onFinish() {
        // The update is skipped once the activity has cleared its timer or button reference.
        if (this.activity.countdownTimer != null && this.activity.btnGetSmsNum != null) {
            this.activity.btnGetSmsNum.setText(this.activity.getResources().getString(R.string.getsmsagain));
            this.activity.btnGetSmsNum.setClickable(true);
            this.activity.btnGetSmsNum.setBackgroundColor(Color.RED);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.countdownTimer != null && this.activity.btnGetSmsNum != null) {
            this.activity.btnGetSmsNum.setClickable(false);
            this.activity.btnGetSmsNum.setBackgroundColor(Color.GRAY);
            // Integer division truncates the remaining time: 4999 ms left shows 4 seconds.
            this.activity.btnGetSmsNum.setText(this.activity.getResources().getString(R.string.get_sms_num) + (millisUntilFinished / 1000) + this.activity.getResources().getString(R.string.second));
        }
    }
}
