/*
 * Binds JqbPayEndActivity's image, layout and text fields to views in its layout. The error
 * layout, the payment-record button and the return button each get one debounced listener, and all
 * three forward to the activity's onClick. The return button is looked up only to attach its
 * listener and is stored in no field. unbind nulls the ten fields and leaves the listeners on
 * their views.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class JqbPayEndActivity$$ViewBinder<T extends com.fennetra.jqb.pay.JqbPayEndActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must hold all eleven ids used here, and each view must
   * match its field's type, or binding throws.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.imageView3 = finder.castView(finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'"), R.id.imageView3, "field 'imageView3'");
    View view;
    // The error layout is both a field and a click target, so a single lookup serves both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.errorlayout, "field 'errorlayout' and method 'onClick'");
    target.errorlayout = finder.castView(view, R.id.errorlayout, "field 'errorlayout'");
    view.setOnClickListener(new PayEndErrorClickListener(this, target));
    target.station_name_layout = finder.castView(finder.findRequiredView(source, R.id.station_name_layout, "field 'station_name_layout'"), R.id.station_name_layout, "field 'station_name_layout'");
    target.memno_layout = finder.castView(finder.findRequiredView(source, R.id.memno_layout, "field 'memno_layout'"), R.id.memno_layout, "field 'memno_layout'");
    // The record button follows the same pattern, with its own listener class, so one lookup gives
    // both the field and the click target.
    view = finder.findRequiredView(source, R.id.chakanzhifujilubtn, "field 'chakanzhifujilubtn' and method 'onClick'");
    target.chakanzhifujilubtn = finder.castView(view, R.id.chakanzhifujilubtn, "field 'chakanzhifujilubtn'");
    view.setOnClickListener(new PayEndRecordClickListener(this, target));
    target.tv_stationname = finder.castView(finder.findRequiredView(source, R.id.tv_stationname, "field 'tv_stationname'"), R.id.tv_stationname, "field 'tv_stationname'");
    target.tv_memno = finder.castView(finder.findRequiredView(source, R.id.tv_memno, "field 'tv_memno'"), R.id.tv_memno, "field 'tv_memno'");
    target.tv_success = finder.castView(finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'"), R.id.tv_success, "field 'tv_success'");
    target.tv_paytime = finder.castView(finder.findRequiredView(source, R.id.tv_paytime, "field 'tv_paytime'"), R.id.tv_paytime, "field 'tv_paytime'");
    ((View) finder.findRequiredView(source, R.id.btn_returnmain, "method 'onClick'"))
        .setOnClickListener(new JqbPayEndActivityClickListener(this, target));
  }

  /**
   * Only fields are cleared; btn_returnmain has no field to reset.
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
    target.tv_paytime = null;
  }
}
