/*
 * Sends debounced clicks from a view bound on JqbPayBindXinyongFragment to the fragment's onClick.
 * DebouncingOnClickListener discards clicks that come before it re-arms.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JqbPayBindXinyongClickListener extends DebouncingOnClickListener {
    final JqbPayBindXinyongFragment$$ViewBinder binder;
    final JqbPayBindXinyongFragment fragment;

    JqbPayBindXinyongClickListener(JqbPayBindXinyongFragment$$ViewBinder binder, JqbPayBindXinyongFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's single onClick receives the view and decides what to do.
        fragment.onClick(view);
    }
}
