/*
 * Forwards debounced clicks from a view bound on JqbPayEndActivity to the activity's onClick.
 * Clicks that follow too quickly are dropped before reaching it.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JqbPayEndActivityClickListener extends DebouncingOnClickListener {
    final JqbPayEndActivity$$ViewBinder binder;
    final JqbPayEndActivity activity;

    JqbPayEndActivityClickListener(JqbPayEndActivity$$ViewBinder binder, JqbPayEndActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity's onClick branches on the view passed in.
        activity.onClick(view);
    }
}
