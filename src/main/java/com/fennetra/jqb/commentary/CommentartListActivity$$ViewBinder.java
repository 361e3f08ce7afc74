/*
 * Assigns CommentartListActivity's list view from its layout when ButterKnife.bind runs, failing
 * with the quoted field name if the id is missing, and clears the field on unbind.
 */
package com.fennetra.jqb.commentary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class CommentartListActivity$$ViewBinder<T extends com.fennetra.jqb.commentary.CommentartListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentlistView, "field 'commentlistView'");
    target.commentlistView = finder.castView(view, R.id.commentlistView, "field 'commentlistView'");
  }

  @Override public void unbind(T target) {
    target.commentlistView = null;
  }
}
