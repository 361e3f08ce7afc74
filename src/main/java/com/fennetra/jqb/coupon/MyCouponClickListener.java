/*
 * Forwards a click to MyCouponActivity.onClick. The DebouncingOnClickListener base decides when
 * doClick runs, so rapid repeated clicks can be ignored.
 */
package com.fennetra.jqb.coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponClickListener extends DebouncingOnClickListener {
    final MyCouponActivity$$ViewBinder binder;
    final MyCouponActivity target;
    MyCouponClickListener(MyCouponActivity$$ViewBinder binder, MyCouponActivity target){
        this.binder = binder;
        this.target = target;
    }
    @Override public void doClick(View view) {
        target.onClick(view);
    }
}
