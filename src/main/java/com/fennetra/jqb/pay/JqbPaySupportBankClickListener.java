/*
 * Passes debounced clicks from a view bound on JqbPayActivity to the activity's onClick.
 * DebouncingOnClickListener drops clicks that follow one another too closely.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JqbPaySupportBankClickListener extends DebouncingOnClickListener {
    final JqbPayActivity$$ViewBinder binder;
    final JqbPayActivity activity;

    JqbPaySupportBankClickListener(JqbPayActivity$$ViewBinder binder, JqbPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view goes through unchanged, for the shared onClick to branch on.
        activity.onClick(view);
    }
}
