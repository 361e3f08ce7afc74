/*
 * Routes clicks on the required view with id overdate to MyCouponActivity.onClick through a
 * MyCouponClickListener. unbind does nothing because no target field is assigned.
 */
package com.fennetra.jqb.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overdate, "method 'onClick'");
    view.setOnClickListener(new MyCouponClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
