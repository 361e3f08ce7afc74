/*
 * Binds the add-car screen's five views into an AddCarActivity by id, casting each into its field,
 * and clears them all in unbind. Only the confirm button gets a click listener, built from this
 * binder and the target. The two text fields, the prefix label and the province spinner are bound
 * without listeners.
 */
package com.fennetra.jqb;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddCarActivity$$ViewBinder<T extends com.fennetra.jqb.AddCarActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carNoEt, "field 'carNoEt'");
    target.carNoEt = finder.castView(view, R.id.carNoEt, "field 'carNoEt'");
    view = finder.findRequiredView(source, R.id.carLabelEt, "field 'carLabelEt'");
    target.carLabelEt = finder.castView(view, R.id.carLabelEt, "field 'carLabelEt'");
    view = finder.findRequiredView(source, R.id.btn_addCarBtn, "field 'btn_addCarBtn' and method 'onClick'");
    target.btn_addCarBtn = finder.castView(view, R.id.btn_addCarBtn, "field 'btn_addCarBtn'");
    // At this point view still holds the confirm button, and the next lookup reuses the variable,
    // so moving this call later would attach the listener to a different view.
    view.setOnClickListener(
      new AddCarActivityClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.shortProcopy, "field 'shortProcopy'");
    target.shortProcopy = finder.castView(view, R.id.shortProcopy, "field 'shortProcopy'");
    view = finder.findRequiredView(source, R.id.shortPro, "field 'shortPro'");
    target.shortPro = finder.castView(view, R.id.shortPro, "field 'shortPro'");
  }

  @Override public void unbind(T target) {
    target.carNoEt = null;
    target.carLabelEt = null;
    target.btn_addCarBtn = null;
    target.shortProcopy = null;
    target.shortPro = null;
  }
}
