/*
 * ButterKnife binder that injects the required hotNewsWv WebView into HotNewsActivity and clears
 * it on unbind; binding fails if the layout lacks that id.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.ButterKnife;

public class HotNewsActivity$$ViewBinder<T extends HotNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotNewsWv, "field 'hotNewsWv'");
    target.hotNewsWv = finder.castView(view, R.id.hotNewsWv, "field 'hotNewsWv'");
  }

  @Override public void unbind(T target) {
    target.hotNewsWv = null;
  }
}
