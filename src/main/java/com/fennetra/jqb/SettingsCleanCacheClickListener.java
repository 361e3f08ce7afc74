/*
 * Debounced click listener that hands the clicked view to the settings fragment's onClick, so the
 * fragment's own handler decides what the click does.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsCleanCacheClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;

  final SettingsFragment fragment;

  SettingsCleanCacheClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
