package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Fourth debounced settings binding, forwarding to the shared handler.
 */
class SettingsClickListenerFour extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsClickListenerFour(SettingsFragment$$ViewBinder viewBinder, SettingsFragment settingsFragment) {
        this.binder = viewBinder;
        this.fragment = settingsFragment;
    }

    public void doClick(View view) {
        // The same onClick serves every bound settings view.
        this.fragment.onClick(view);
    }
}
