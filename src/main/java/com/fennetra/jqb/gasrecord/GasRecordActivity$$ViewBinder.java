/*
 * Binds the gas record screen's list, empty layout and swipe refresh layout by id, and nulls them
 * on unbind.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class GasRecordActivity$$ViewBinder<T extends GasRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is missing from the layout that getLayoutId
    // names.
    view = finder.findRequiredView(source, R.id.gasrecord, "field 'gasrecord_listview'");
    target.gasrecord_listview = finder.castView(view, R.id.gasrecord, "field 'gasrecord_listview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_layout, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * After unbind the fields are null, which is why updateEmptyView and the refreshing methods
   * check them before use.
   */
  @Override public void unbind(T target) {
    target.gasrecord_listview = null;
    target.errorView = null;
    target.swipeRefreshLayout = null;
  }
}
