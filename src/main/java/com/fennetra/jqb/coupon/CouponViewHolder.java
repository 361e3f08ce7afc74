package com.fennetra.jqb.coupon;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 优惠券ViewHolder
 */
class CouponViewHolder {
    /**
     * Holds the row views found once per inflated row in CouponFragmentAdapter. outerAdapter is set
     * but never read here.
     */
    TextView stationText;
    TextView dateText;
    TextView descText;
    TextView conditionText;
    LinearLayout itemLayout;
    LinearLayout couponLayout;
    LinearLayout bottomLayout;
    final CouponFragmentAdapter outerAdapter;
    CouponViewHolder(CouponFragmentAdapter couponFragmentAdapter){
        this.outerAdapter = couponFragmentAdapter;
    }
}
