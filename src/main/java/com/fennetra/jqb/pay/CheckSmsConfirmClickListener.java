/*
 * Forwards a debounced click on the confirm button, attached by
 * JqbPayCheckSMSActivity$$ViewBinder, to the activity's onClick, which then chooses the action by
 * view id.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckSmsConfirmClickListener extends DebouncingOnClickListener {
  final JqbPayCheckSMSActivity$$ViewBinder binder;
  final JqbPayCheckSMSActivity target;

  CheckSmsConfirmClickListener(
    JqbPayCheckSMSActivity$$ViewBinder binder,
    JqbPayCheckSMSActivity target
  ) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
