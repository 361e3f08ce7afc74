/*
 * Relays debounced clicks from a view bound on JqbPayBindChuxuFragment to the fragment's onClick.
 * Repeat clicks arriving in quick succession are dropped by DebouncingOnClickListener.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JqbPayBindChuxuClickListener extends DebouncingOnClickListener {
    final JqbPayBindChuxuFragment$$ViewBinder binder;
    final JqbPayBindChuxuFragment fragment;

    JqbPayBindChuxuClickListener(JqbPayBindChuxuFragment$$ViewBinder binder, JqbPayBindChuxuFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment's onClick receives the clicked view to branch on.
        fragment.onClick(view);
    }
}
