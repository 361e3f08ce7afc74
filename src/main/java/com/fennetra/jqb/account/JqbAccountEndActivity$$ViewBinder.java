/*
 * Wires the account end screen: each required view is looked up by id and cast into its field, and
 * the error layout, record button and return-to-main button each get a debounced listener that
 * calls the activity's onClick. unbind nulls the six fields bind assigned.
 */
package com.fennetra.jqb.account;

import android.view.View;

import butterknife.ButterKnife;

import com.fennetra.jqb.R;

public class JqbAccountEndActivity$$ViewBinder<T extends JqbAccountEndActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is absent from the inflated layout, so
    // every view listed here must exist there.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.subtext, "field 'subtext'");
    target.subtext = finder.castView(view, R.id.subtext, "field 'subtext'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.errorlayout, "field 'errorlayout' and method 'onClick'");
    target.errorlayout = finder.castView(view, R.id.errorlayout, "field 'errorlayout'");
    view.setOnClickListener(new EndErrorLayoutListener(this, target));
    view = finder.findRequiredView(source, R.id.chakanchuzhijilubtn, "field 'chakanchuzhijilubtn' and method 'onClick'");
    target.chakanchuzhijilubtn = finder.castView(view, R.id.chakanchuzhijilubtn, "field 'chakanchuzhijilubtn'");
    view.setOnClickListener(new EndCheckRecordListener(this, target));
    // The return-to-main button has no field in the activity, so only its listener is attached and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_returnmain, "method 'onClick'");
    view.setOnClickListener(new EndReturnMainListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.subtext = null;
    target.layout1 = null;
    target.imageView3 = null;
    target.errorlayout = null;
    target.chakanchuzhijilubtn = null;
  }
}
