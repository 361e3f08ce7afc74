/*
 * Debounced click listener that the view binder attaches to the return-to-main button; each click
 * goes to WXPayEntryActivity.onClick, which branches on the view id.
 */
package com.fennetra.jqb.wxapi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnMainClickListener extends DebouncingOnClickListener {
  final WXPayEntryActivity$$ViewBinder binder;
  final WXPayEntryActivity activity;
  ReturnMainClickListener(WXPayEntryActivity$$ViewBinder binder, WXPayEntryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
