package com.fennetra.jqb.coupon;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 优惠券ViewHolder
 */
class CouponViewHolder {
    /**
     * Holds the row views found once per inflated row in CouponAdapter2. outerAdapter is set but
     * never read here.
     */
    TextView stationText;
    TextView dateText;
    TextView descText;
    TextView conditionText;
    LinearLayout itemLayout;
    LinearLayout couponLayout;
    LinearLayout bottomLayout;
    final CouponAdapter2 outerAdapter;
    CouponViewHolder(CouponAdapter2 couponAdapter2){
        this.outerAdapter = couponAdapter2;
    }
}
