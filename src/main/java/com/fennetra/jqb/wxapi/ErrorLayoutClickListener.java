/*
 * Debounced click listener that the view binder attaches to the error layout; it passes each click
 * to WXPayEntryActivity.onClick, which branches on the view id.
 */
package com.fennetra.jqb.wxapi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorLayoutClickListener extends DebouncingOnClickListener {
  final WXPayEntryActivity$$ViewBinder binder;
  final WXPayEntryActivity activity;
  ErrorLayoutClickListener(WXPayEntryActivity$$ViewBinder binder, WXPayEntryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
