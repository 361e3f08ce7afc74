/*
 * Connects HisCouponActivity's couponlistview field to the view with the same id. bind looks the
 * view up as required, so it fails if the view is missing, and casts it into the field. unbind
 * sets the field back to null.
 */
package com.fennetra.jqb.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class HisCouponActivity$$ViewBinder<T extends HisCouponActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.couponlistview, "field 'couponlistview'");
    target.couponlistview = finder.castView(view, R.id.couponlistview, "field 'couponlistview'");
  }

  @Override public void unbind(T target) {
    target.couponlistview = null;
  }
}
