/*
 * Connects a CouponAdapter.ViewHolder to a coupon row through ButterKnife. bind finds the four
 * text views and the bottom_ly layout in source and stores each, cast to its field type, in the
 * holder; unbind sets the same five fields back to null. A missing id makes findRequiredView fail
 * with the quoted field name, so the coupon row layout must define all of them.
 */
package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fennetra.jqb.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.<TextView>findRequiredView(source, R.id.couponRealeaseTv, "field 'couponRealeaseTv'");
    target.couponRealeaseTv = finder.castView(view, R.id.couponRealeaseTv, "field 'couponRealeaseTv'");
    view = finder.<TextView>findRequiredView(source, R.id.couponDateTv, "field 'couponDateTv'");
    target.couponDateTv = finder.castView(view, R.id.couponDateTv, "field 'couponDateTv'");
    view = finder.<TextView>findRequiredView(source, R.id.couponNameTv, "field 'couponNameTv'");
    target.couponNameTv = finder.castView(view, R.id.couponNameTv, "field 'couponNameTv'");
    view = finder.<TextView>findRequiredView(source, R.id.couponDescTv, "field 'couponDescTv'");
    target.couponDescTv = finder.castView(view, R.id.couponDescTv, "field 'couponDescTv'");
    view = finder.<LinearLayout>findRequiredView(source, R.id.bottom_ly, "field 'bottom_ly'");
    target.bottom_ly = finder.castView(view, R.id.bottom_ly, "field 'bottom_ly'");
  }

  @Override public void unbind(T target) {
    target.couponRealeaseTv = null;
    target.couponDateTv = null;
    target.couponNameTv = null;
    target.couponDescTv = null;
    target.bottom_ly = null;
  }
}
