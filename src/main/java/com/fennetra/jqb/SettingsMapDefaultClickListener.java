/*
 * Sends each debounced click, with its view, to SettingsFragment.onClick, the one method that
 * dispatches for every view the binder wires up.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsMapDefaultClickListener extends DebouncingOnClickListener {
    final SettingsFragment$$ViewBinder binder;
    final SettingsFragment fragment;

    SettingsMapDefaultClickListener(SettingsFragment$$ViewBinder viewBinder, SettingsFragment settingsFragment) {
        this.binder = viewBinder;
        this.fragment = settingsFragment;
    }

    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
