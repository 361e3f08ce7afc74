/*
 * Caches one his_coupon_list_item row's four text views and its status button, so HisCouponAdapter
 * looks them up only once.
 */
package com.fennetra.jqb.coupon;

import android.widget.Button;
import android.widget.TextView;

class HisCouponViewHolder {
    TextView stationText;
    TextView dateText;
    TextView descText;
    TextView conditionText;
    Button statusButton;
    final HisCouponAdapter outerAdapter;
    HisCouponViewHolder(HisCouponAdapter hisCouponAdapter){
        this.outerAdapter = hisCouponAdapter;
    }
}
