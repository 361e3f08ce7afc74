package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;

/**
 * Caches the coupon row views so a recycled view skips the id lookups.
 */
class CouponAdapter$ViewHolder {
  @Bind(R.id.couponRealeaseTv)
  TextView  couponRealeaseTv;
  @Bind(R.id.couponDateTv)
  TextView couponDateTv;
  @Bind(R.id.couponNameTv)
  TextView  couponNameTv;
  @Bind(R.id.couponDescTv)
  TextView couponDescTv;
  @Bind(R.id.bottom_ly)
  LinearLayout bottom_ly;

  public CouponAdapter$ViewHolder(View view) {
      ButterKnife.bind(this, view);
  }
}
