/*
 * Binds the car list screen's empty-state image, list and add-car label into a CarInfoActivity by
 * id, and clears those three fields in unbind. The add-car label also gets a click listener built
 * from this binder and the target. The layout must contain every id or the required lookups fail.
 */
package com.fennetra.jqb;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CarInfoActivity$$ViewBinder<T extends com.fennetra.jqb.CarInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noCarImg, "field 'noCarImg'");
    target.noCarImg = finder.castView(view, R.id.noCarImg, "field 'noCarImg'");
    view = finder.findRequiredView(source, R.id.myCarLv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.myCarLv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.addNewCarTv, "field 'addNewCarTv' and method 'onClick'");
    target.addNewCarTv = finder.castView(view, R.id.addNewCarTv, "field 'addNewCarTv'");
    view.setOnClickListener(
      new CarInfoClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.noCarImg = null;
    target.mListView = null;
    target.addNewCarTv = null;
  }
}
