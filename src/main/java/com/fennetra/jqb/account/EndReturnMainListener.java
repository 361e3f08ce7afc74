/*
 * Attached to the return-to-main button; each accepted click goes to onClick, which opens
 * MainActivity with showIndex 0 and finishes the end screen.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndReturnMainListener extends DebouncingOnClickListener {
  final JqbAccountEndActivity$$ViewBinder binder;
  final JqbAccountEndActivity activity;

  EndReturnMainListener(JqbAccountEndActivity$$ViewBinder binder, JqbAccountEndActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
