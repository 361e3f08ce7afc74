/*
 * Sends each debounced click, with its view, to ResetPwdActivity.onClick, which branches on the
 * view it receives to pick the action.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdClickListener extends DebouncingOnClickListener {
    final ResetPwdActivity$$ViewBinder binder;
    final ResetPwdActivity activity;

    ResetPwdClickListener(ResetPwdActivity$$ViewBinder viewBinder, ResetPwdActivity resetPwdActivity) {
        this.binder = viewBinder;
        this.activity = resetPwdActivity;
    }

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
