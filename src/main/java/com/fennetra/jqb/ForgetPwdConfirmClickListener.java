/*
 * Click listener built on ButterKnife's debouncing base, which calls doClick; doClick forwards the
 * clicked view to the activity's onClick. The binder field is kept but not read here.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdConfirmClickListener extends DebouncingOnClickListener {

    ForgetPwdConfirmClickListener(ForgetPwdActivity$$ViewBinder binder, ForgetPwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final ForgetPwdActivity$$ViewBinder binder;
    final ForgetPwdActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
