/*
 * Forwards a debounced click on JqbPayEndActivity's error layout to the activity's onClick. There,
 * the errorlayout case reopens JqbPayActivity and finishes the result screen.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayEndErrorClickListener extends DebouncingOnClickListener {
  final com.fennetra.jqb.pay.JqbPayEndActivity$$ViewBinder binder;
  final com.fennetra.jqb.pay.JqbPayEndActivity target;

  PayEndErrorClickListener(
    com.fennetra.jqb.pay.JqbPayEndActivity$$ViewBinder binder,
    com.fennetra.jqb.pay.JqbPayEndActivity target
  ) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
