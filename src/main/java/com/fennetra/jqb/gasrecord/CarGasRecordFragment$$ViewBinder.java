/*
 * Binds the car fragment's four views by id, wires the add-car button to the fragment's click
 * handler, and clears those fields again on unbind.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class CarGasRecordFragment$$ViewBinder<T extends CarGasRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so each bound view must exist in it.
    view = finder.findRequiredView(source, R.id.noCarImg, "field 'noCarImg'");
    target.noCarImg = finder.castView(view, R.id.noCarImg, "field 'noCarImg'");
    view = finder.findRequiredView(source, R.id.myCarLv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.myCarLv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.addNewCarTv, "field 'addNewCarTv' and method 'onClick'");
    target.addNewCarTv = finder.castView(view, R.id.addNewCarTv, "field 'addNewCarTv'");
    // The click goes through a debouncing listener to the fragment's onClick.
    view.setOnClickListener(new FragmentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
  }

  /**
   * Nulling the fields means the fragment holds no views once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.noCarImg = null;
    target.mListView = null;
    target.addNewCarTv = null;
    target.errorView = null;
  }
}
