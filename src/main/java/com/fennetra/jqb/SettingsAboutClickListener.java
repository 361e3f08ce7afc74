/*
 * Routes each debounced click on the about row, with its view, to SettingsFragment.onClick, which
 * must tell this row apart from the other bound views by the view it gets.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the about row, with the same shared handler.
 */
class SettingsAboutClickListener extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsAboutClickListener(SettingsFragment$$ViewBinder viewBinder, SettingsFragment settingsFragment) {
        this.binder = viewBinder;
        this.fragment = settingsFragment;
    }

    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
