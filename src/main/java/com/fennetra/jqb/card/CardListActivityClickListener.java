/*
 * Debounced click listener that the ButterKnife binder puts on the howcanuse view.
 * DebouncingOnClickListener filters rapid repeat clicks, and doClick passes the view on to
 * CardListActivity.onClick.
 */
package com.fennetra.jqb.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardListActivityClickListener extends DebouncingOnClickListener {
  final CardListActivity$$ViewBinder binder;
  final CardListActivity activity;

  CardListActivityClickListener(CardListActivity$$ViewBinder binder, CardListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
