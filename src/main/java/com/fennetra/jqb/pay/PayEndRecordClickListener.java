/*
 * Forwards a debounced click on JqbPayEndActivity's payment-record button to the activity's
 * onClick. There, the matching case opens PayRecordActivity with isRefresh true and showIndex 2.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayEndRecordClickListener extends DebouncingOnClickListener {
  final com.fennetra.jqb.pay.JqbPayEndActivity$$ViewBinder binder;
  final com.fennetra.jqb.pay.JqbPayEndActivity target;

  PayEndRecordClickListener(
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
