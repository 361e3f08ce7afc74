/*
 * Binds the single submit button of CommentartEmptyActivity and attaches a debouncing click
 * listener that calls the activity's onClick; unbind clears the field.
 */
package com.fennetra.jqb.commentary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class CommentartEmptyActivity$$ViewBinder<T extends com.fennetra.jqb.commentary.CommentartEmptyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onClick'");
    target.pingjia = finder.castView(view, R.id.pingjia, "field 'pingjia'");
    // The listener forwards to onClick, which opens the add screen.
    view.setOnClickListener(new CommentartEmptyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.pingjia = null;
  }
}
