/*
 * Forwards clicks on the empty screen's button to CommentartEmptyActivity.onClick, while the
 * debouncing base class drops clicks that follow too closely on an accepted one.
 */
package com.fennetra.jqb.commentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentartEmptyClickListener extends DebouncingOnClickListener {
  final CommentartEmptyActivity activity;
  final CommentartEmptyActivity$$ViewBinder viewBinder;

  CommentartEmptyClickListener(CommentartEmptyActivity$$ViewBinder binder,
      CommentartEmptyActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
