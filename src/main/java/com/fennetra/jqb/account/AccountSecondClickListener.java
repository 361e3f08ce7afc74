/*
 * Puts click debouncing in front of the account activity's onClick, so repeated taps are filtered
 * by DebouncingOnClickListener before the activity sees them.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSecondClickListener extends DebouncingOnClickListener {
  final JqbAccountActivity$$ViewBinder binder;
  final JqbAccountActivity activity;

  AccountSecondClickListener(JqbAccountActivity$$ViewBinder binder, JqbAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
