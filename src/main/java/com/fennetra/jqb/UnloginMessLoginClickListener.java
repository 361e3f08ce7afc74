/*
 * Debounced click listener that hands the clicked view to the activity's onClick, so the
 * activity's handler decides what the login click does.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnloginMessLoginClickListener extends DebouncingOnClickListener {
  final UnloginMessActivity$$ViewBinder binder;

  final UnloginMessActivity activity;

  UnloginMessLoginClickListener(UnloginMessActivity$$ViewBinder binder, UnloginMessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
