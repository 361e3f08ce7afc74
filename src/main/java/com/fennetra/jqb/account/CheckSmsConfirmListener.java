/*
 * Debounced handler the SMS screen's binder attaches to the confirm button; each accepted click
 * reaches the activity's onClick, which then opens the account end screen.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckSmsConfirmListener extends DebouncingOnClickListener {
  final JqbAccountCheckSMSActivity$$ViewBinder binder;
  final JqbAccountCheckSMSActivity activity;

  CheckSmsConfirmListener(JqbAccountCheckSMSActivity$$ViewBinder binder,
      JqbAccountCheckSMSActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
