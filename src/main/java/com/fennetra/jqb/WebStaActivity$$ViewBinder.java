/*
 * ButterKnife view binder for the station-detail screen. bind finds each of eight required views
 * by id in the source and casts it into the matching activity field, attaching no listeners.
 * unbind sets the same eight fields back to null. The strings passed to the finder only describe
 * the field in the error raised when a view is missing or has the wrong type.
 */
package com.fennetra.jqb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class WebStaActivity$$ViewBinder<T extends WebStaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.navIv = finder.castView(finder.findRequiredView(source, R.id.navIv, "field 'navIv'"), R.id.navIv, "field 'navIv'");
    target.phoneIv = finder.castView(finder.findRequiredView(source, R.id.phoneIv, "field 'phoneIv'"), R.id.phoneIv, "field 'phoneIv'");
    target.stationNameTv = finder.castView(finder.findRequiredView(source, R.id.stationNameTv, "field 'stationNameTv'"), R.id.stationNameTv, "field 'stationNameTv'");
    target.stationAddrTv = finder.castView(finder.findRequiredView(source, R.id.stationAddrTv, "field 'stationAddrTv'"), R.id.stationAddrTv, "field 'stationAddrTv'");
    target.gasPriceTv = finder.castView(finder.findRequiredView(source, R.id.gasPriceTv, "field 'gasPriceTv'"), R.id.gasPriceTv, "field 'gasPriceTv'");
    target.gunNumTv = finder.castView(finder.findRequiredView(source, R.id.gunNumTv, "field 'gunNumTv'"), R.id.gunNumTv, "field 'gunNumTv'");
    target.couponTv = finder.castView(finder.findRequiredView(source, R.id.couponTv, "field 'couponTv'"), R.id.couponTv, "field 'couponTv'");
    target.stationDescTv = finder.castView(finder.findRequiredView(source, R.id.stationDescTv, "field 'stationDescTv'"), R.id.stationDescTv, "field 'stationDescTv'");
  }

  /**
   * Clears references only; the views themselves and any listeners the activity set on them stay
   * as they are.
   */
  @Override public void unbind(T target) {
    target.navIv = null;
    target.phoneIv = null;
    target.stationNameTv = null;
    target.stationAddrTv = null;
    target.gasPriceTv = null;
    target.gunNumTv = null;
    target.couponTv = null;
    target.stationDescTv = null;
  }
}
