/*
 * Binds the sname, gasamout, gastime and imgcommentary views of a gas record row to a ViewHolder,
 * and nulls them on unbind.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class GasRecordItemAdapter$ViewHolder$$ViewBinder<T extends GasRecordItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookups run against the inflated row view passed as source and fail with the description if
    // an id is absent.
    view = finder.findRequiredView(source, R.id.sname, "field 'sname'");
    target.sname = finder.castView(view, R.id.sname, "field 'sname'");
    view = finder.findRequiredView(source, R.id.gasamout, "field 'gasamout'");
    target.gasamout = finder.castView(view, R.id.gasamout, "field 'gasamout'");
    view = finder.findRequiredView(source, R.id.gastime, "field 'gastime'");
    target.gastime = finder.castView(view, R.id.gastime, "field 'gastime'");
    view = finder.findRequiredView(source, R.id.imgcommentary, "field 'imgcommentary'");
    target.imgcommentary = finder.castView(view, R.id.imgcommentary, "field 'imgcommentary'");
  }

  /**
   * Clearing the fields leaves the holder with no views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.sname = null;
    target.gasamout = null;
    target.gastime = null;
    target.imgcommentary = null;
  }
}
