/*
 * Connects UnloginMessActivity to its layout. bind finds the two required image buttons by id,
 * stores them in ullog and ulreg, and sends their clicks through a debouncing listener to the
 * activity's onClick. unbind clears both fields.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class UnloginMessActivity$$ViewBinder<T extends UnloginMessActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view with id logImgBtn is stored in the field named ullog; findRequiredView throws if
    // the layout lacks it.
    view = finder.findRequiredView(source, R.id.logImgBtn, "field 'ullog' and method 'onClick'");
    target.ullog = finder.castView(view, R.id.logImgBtn, "field 'ullog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.regImgBtn, "field 'ulreg' and method 'onClick'");
    target.ulreg = finder.castView(view, R.id.regImgBtn, "field 'ulreg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the activity's references to both buttons; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.ullog = null;
    target.ulreg = null;
  }
}
