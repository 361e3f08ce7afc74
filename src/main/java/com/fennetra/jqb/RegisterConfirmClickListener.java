/*
 * Forwards each confirm-button click, with the clicked view, to RegisterActivity.onClick, which
 * branches on the view it receives. Repeat taps within the debounce window of
 * DebouncingOnClickListener are dropped before doClick.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the confirm button, also forwarding to onClick.
 */
class RegisterConfirmClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterConfirmClickListener(RegisterActivity$$ViewBinder viewBinder, RegisterActivity registerActivity) {
        this.binder = viewBinder;
        this.activity = registerActivity;
    }

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
