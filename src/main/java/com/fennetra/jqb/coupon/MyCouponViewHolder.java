/*
 * Caches the four text views of one my_coupon_list_item row, so MyCouponAdapter finds them once
 * for each inflated row.
 */
package com.fennetra.jqb.coupon;

import android.widget.TextView;

/**
 * 我的优惠券ViewHolder
 */
class MyCouponViewHolder {
    TextView stationText;
    TextView dateText;
    TextView descText;
    TextView conditionText;
    final MyCouponAdapter outerAdapter;
    MyCouponViewHolder(MyCouponAdapter couponAdapter){
        this.outerAdapter = couponAdapter;
    }
}
