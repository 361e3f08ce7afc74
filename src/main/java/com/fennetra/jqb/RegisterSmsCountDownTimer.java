/*
 * Countdown that drives the get-SMS-code button. Each tick disables the button, greys it and shows
 * the remaining whole seconds. Finishing the countdown, or calling resetSmsButton, restores the
 * retry text, clickability and red colour. It reaches the button and the timer through the
 * activity, and resetSmsButton cancels whatever timer activity.smsTimer holds.
 */
package com.fennetra.jqb;

import android.graphics.Color;
import android.os.CountDownTimer;

class RegisterSmsCountDownTimer extends CountDownTimer {

    final RegisterActivity activity;

    public RegisterSmsCountDownTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerActivity;
    }

    public void resetSmsButton() {
        // Cancelling first stops any pending tick from greying and disabling the button again
        // after it has been restored.
        this.activity.smsTimer.cancel();
        this.activity.btnGetSmsNum.setText(this.activity.getResources().getString(R.string.getsmsagain));
        this.activity.btnGetSmsNum.setClickable(true);
        this.activity.btnGetSmsNum.setBackgroundColor(Color.RED);
    }

    public void onFinish() {
        // The null checks skip the UI update when the activity's timer or button field has been
        // cleared.
        if (this.activity.smsTimer != null && this.activity.btnGetSmsNum != null) {
            this.activity.btnGetSmsNum.setText(this.activity.getResources().getString(R.string.getsmsagain));
            this.activity.btnGetSmsNum.setClickable(true);
            this.activity.btnGetSmsNum.setBackgroundColor(Color.RED);
        }
    }

    public void onTick(long millisUntilFinished) {
        if (this.activity.smsTimer != null && this.activity.btnGetSmsNum != null) {
            this.activity.btnGetSmsNum.setClickable(false);
            this.activity.btnGetSmsNum.setBackgroundColor(Color.GRAY);
            // Seconds are truncated by integer division, so 59800 ms left shows 59 between the
            // get_sms_num and second strings.
            this.activity.btnGetSmsNum.setText(this.activity.getResources().getString(R.string.get_sms_num) + millisUntilFinished / 1000L + this.activity.getResources().getString(R.string.second));
        }
    }
}
