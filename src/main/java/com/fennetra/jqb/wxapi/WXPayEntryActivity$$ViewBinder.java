/*
 * Binds the annotated view fields of WXPayEntryActivity to the views in its layout and attaches
 * its click listeners. bind looks up each view by id with findRequiredView, casts it into the
 * matching target field, and gives the three clickable views (errorlayout, chakanzhifujilubtn,
 * btn_returnmain) a debounced listener that forwards to target.onClick. unbind sets the same
 * eleven fields back to null. Call bind once the layout is in place and before any code reads
 * those fields; after unbind the fields must not be used.
 */
package com.fennetra.jqb.wxapi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is not in the inflated
    // layout, so every id below must exist there.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    // The description also names the method because this view gets a click listener below.
    view = finder.findRequiredView(source, R.id.errorlayout, "field 'errorlayout' and method 'onClick'");
    target.errorlayout = finder.castView(view, R.id.errorlayout, "field 'errorlayout'");
    // view still points at errorlayout here, so each setOnClickListener line must come right after
    // its own view lookup.
    view.setOnClickListener(new ErrorLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.station_name_layout, "field 'station_name_layout'");
    target.station_name_layout = finder.castView(view, R.id.station_name_layout, "field 'station_name_layout'");
    view = finder.findRequiredView(source, R.id.memno_layout, "field 'memno_layout'");
    target.memno_layout = finder.castView(view, R.id.memno_layout, "field 'memno_layout'");
    view = finder.findRequiredView(source, R.id.chakanzhifujilubtn, "field 'chakanzhifujilubtn' and method 'onClick'");
    target.chakanzhifujilubtn = finder.castView(view, R.id.chakanzhifujilubtn, "field 'chakanzhifujilubtn'");
    view.setOnClickListener(new PayRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_stationname, "field 'tv_stationname'");
    target.tv_stationname = finder.castView(view, R.id.tv_stationname, "field 'tv_stationname'");
    view = finder.findRequiredView(source, R.id.tv_memno, "field 'tv_memno'");
    target.tv_memno = finder.castView(view, R.id.tv_memno, "field 'tv_memno'");
    view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
    target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
    view = finder.findRequiredView(source, R.id.btn_returnmain, "field 'btn_returnmain' and method 'onClick'");
    target.btn_returnmain = finder.castView(view, R.id.btn_returnmain, "field 'btn_returnmain'");
    view.setOnClickListener(new ReturnMainClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_paytime, "field 'tv_paytime'");
    target.tv_paytime = finder.castView(view, R.id.tv_paytime, "field 'tv_paytime'");
  }

  /**
   * Drops the view references held by the activity; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.imageView3 = null;
    target.errorlayout = null;
    target.station_name_layout = null;
    target.memno_layout = null;
    target.chakanzhifujilubtn = null;
    target.tv_stationname = null;
    target.tv_memno = null;
    target.tv_success = null;
    target.btn_returnmain = null;
    target.tv_paytime = null;
  }
}
