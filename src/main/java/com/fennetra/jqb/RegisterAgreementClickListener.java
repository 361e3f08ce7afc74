/*
 * Passes the clicked view itself to RegisterActivity.onClick, which must distinguish the agreement
 * text from its other bound views by that view. Clicks that arrive within the base class's
 * debounce window never reach doClick.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the agreement text, forwarding to the same handler.
 */
class RegisterAgreementClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterAgreementClickListener(RegisterActivity$$ViewBinder viewBinder, RegisterActivity registerActivity) {
        this.binder = viewBinder;
        this.activity = registerActivity;
    }

    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
