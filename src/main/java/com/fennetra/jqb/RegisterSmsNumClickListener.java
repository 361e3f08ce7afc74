/*
 * Sends each debounced click on the SMS-code button, with its view, to RegisterActivity.onClick,
 * which decides what to do from the view passed in.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSmsNumClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterSmsNumClickListener(RegisterActivity$$ViewBinder viewBinder, RegisterActivity registerActivity) {
        this.binder = viewBinder;
        this.activity = registerActivity;
    }

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
