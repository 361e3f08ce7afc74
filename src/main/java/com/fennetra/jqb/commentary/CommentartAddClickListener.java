/*
 * Routes clicks on the add screen's submit button to CommentartAddActivity.onClick, and the
 * debouncing base class drops clicks that follow too closely on an accepted one.
 */
package com.fennetra.jqb.commentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentartAddClickListener extends DebouncingOnClickListener {
  final CommentartAddActivity activity;
  final CommentartAddActivity$$ViewBinder viewBinder;

  CommentartAddClickListener(CommentartAddActivity$$ViewBinder binder, CommentartAddActivity activity) {
    super();
    this.viewBinder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
