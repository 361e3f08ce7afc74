package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced register-screen binding, also forwarding to onClick.
 */
class RegisterClickListenerTwo extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterClickListenerTwo(RegisterActivity$$ViewBinder viewBinder, RegisterActivity registerActivity) {
        this.binder = viewBinder;
        this.activity = registerActivity;
    }

    public void doClick(View view) {
        // The activity tells clicks apart by the view passed in.
        this.activity.onClick(view);
    }
}
