package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced settings binding with the same shared handler.
 */
class SettingsClickListenerTwo extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsClickListenerTwo(SettingsFragment$$ViewBinder viewBinder, SettingsFragment settingsFragment) {
        this.binder = viewBinder;
        this.fragment = settingsFragment;
    }

    public void doClick(View view) {
        // Debouncing is done by the superclass before this call.
        this.fragment.onClick(view);
    }
}
