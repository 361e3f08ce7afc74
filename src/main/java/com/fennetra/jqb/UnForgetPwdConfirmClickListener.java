/*
 * Debounced click listener that passes the clicked view to the activity's onClick, so the activity
 * decides what a confirm click does.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnForgetPwdConfirmClickListener extends DebouncingOnClickListener {
  final UnForgetPwdActivity$$ViewBinder binder;

  final UnForgetPwdActivity activity;

  UnForgetPwdConfirmClickListener(UnForgetPwdActivity$$ViewBinder binder, UnForgetPwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
