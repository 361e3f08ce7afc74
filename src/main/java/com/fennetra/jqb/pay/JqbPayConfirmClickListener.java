/*
 * Forwards a debounced click to JqbPayActivity's onClick. JqbPayActivity$$ViewBinder creates the
 * listener, passing itself and the activity, and the activity then picks the action by view id.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JqbPayConfirmClickListener extends DebouncingOnClickListener {
  final com.fennetra.jqb.pay.JqbPayActivity$$ViewBinder binder;
  final com.fennetra.jqb.pay.JqbPayActivity target;

  JqbPayConfirmClickListener(
    com.fennetra.jqb.pay.JqbPayActivity$$ViewBinder binder,
    com.fennetra.jqb.pay.JqbPayActivity target
  ) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
