/*
 * Attached to the end screen's error layout; each accepted click goes to onClick, which reopens
 * the account screen with showIndex 1 and finishes.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndErrorLayoutListener extends DebouncingOnClickListener {
  final JqbAccountEndActivity$$ViewBinder binder;
  final JqbAccountEndActivity activity;

  EndErrorLayoutListener(JqbAccountEndActivity$$ViewBinder binder, JqbAccountEndActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
