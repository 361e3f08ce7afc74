/*
 * Each click starts a new 60-second countdown on huodeyanzhengma, ticking every 1000 ms; this
 * listener makes no request itself.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.util.SmsCountDownTimer;

class SendCodeClickListener implements View.OnClickListener {
    final JqbPayBindChuxuFragment fragment;

    SendCodeClickListener(JqbPayBindChuxuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 60 * 1000L is 60000 ms in total, with 1000L between ticks.
        SmsCountDownTimer smsCDT = new SmsCountDownTimer(fragment.getActivity(), 60 * 1000L, 1000L, fragment.huodeyanzhengma);
        smsCDT.start();
    }
}
