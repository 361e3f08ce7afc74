/*
 * Attached by the end screen's binder to the record button; each accepted click goes to onClick,
 * which opens MainActivity with showIndex 1 and finishes.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndCheckRecordListener extends DebouncingOnClickListener {
  final JqbAccountEndActivity$$ViewBinder binder;
  final JqbAccountEndActivity activity;

  EndCheckRecordListener(JqbAccountEndActivity$$ViewBinder binder, JqbAccountEndActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
