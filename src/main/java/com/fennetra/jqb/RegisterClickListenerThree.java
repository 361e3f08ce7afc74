package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced register-screen binding, forwarding to the same handler.
 */
class RegisterClickListenerThree extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterClickListenerThree(RegisterActivity$$ViewBinder viewBinder, RegisterActivity registerActivity) {
        this.binder = viewBinder;
        this.activity = registerActivity;
    }

    public void doClick(View view) {
        // All three bindings share one onClick, so the view id decides the action.
        this.activity.onClick(view);
    }
}
