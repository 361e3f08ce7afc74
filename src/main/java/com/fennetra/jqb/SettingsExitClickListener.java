/*
 * Routes each debounced click on the exit button, with its view, to SettingsFragment.onClick,
 * which must tell this button apart from the other bound views by that view.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the exit button, forwarding to the shared handler.
 */
class SettingsExitClickListener extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsExitClickListener(SettingsFragment$$ViewBinder viewBinder, SettingsFragment settingsFragment) {
        this.binder = viewBinder;
        this.fragment = settingsFragment;
    }

    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
