package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the quick pay row, forwarding to the shared handler.
 */
class SettingsQuickPayClickListener extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsQuickPayClickListener(SettingsFragment$$ViewBinder viewBinder, SettingsFragment settingsFragment) {
        this.binder = viewBinder;
        this.fragment = settingsFragment;
    }

    public void doClick(View view) {
        // Dispatch within the fragment relies on the view id.
        this.fragment.onClick(view);
    }
}
