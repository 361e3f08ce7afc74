/*
 * Drives UpdatePhoneActivity's resend-SMS button while the user waits after asking for a code.
 * Each tick greys out and disables the button and shows the seconds left. When the timer ends, or
 * when resetSmsButton stops it early, the button is enabled again in red with the try-again text.
 */
package com.fennetra.jqb;

import android.graphics.Color;
import android.os.CountDownTimer;

class UpdatePhoneSmsCountDownTimer extends CountDownTimer {

    final UpdatePhoneActivity activity;

    public UpdatePhoneSmsCountDownTimer(UpdatePhoneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
        this.activity=activity;
	}

    /**
     * Cancels through activity.countdownTimer rather than this, so it stops whichever timer the
     * activity holds at that moment.
     */
    public void resetSmsButton() {
        activity.countdownTimer.cancel();
        activity.btnGetSmsNum.setText(activity.getResources().getString(R.string.getsmsagain));
        activity.btnGetSmsNum.setClickable(true);
        activity.btnGetSmsNum.setBackgroundColor(Color.RED);
    }


    @Override
	public void onFinish() {
        if(activity.countdownTimer!=null&& activity.btnGetSmsNum!=null){
            activity.btnGetSmsNum.setText(activity.getResources().getString(R.string.getsmsagain));
            activity.btnGetSmsNum.setClickable(true);
            activity.btnGetSmsNum.setBackgroundColor(Color.RED);
        }

	}

    @Override
    public void onTick(long millisUntilFinished) {
        if(activity.countdownTimer!=null && activity.btnGetSmsNum!=null) {
            activity.btnGetSmsNum.setClickable(false);
            activity.btnGetSmsNum.setBackgroundColor(Color.GRAY);
            // The integer division truncates, so 59,999 ms left is shown as 59 seconds.
            activity.btnGetSmsNum.setText(activity.getResources().getString(R.string.get_sms_num) + millisUntilFinished / 1000 + activity.getResources().getString(R.string.second));
        }

    }
}
