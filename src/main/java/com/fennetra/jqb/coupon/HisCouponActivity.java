/*
 * Shows past coupons in the fragment_coupon layout. ButterKnife binds couponlistview, and initView
 * hides the overdate area that MyCouponActivity uses as its link to this screen. loadData builds
 * two hard-coded coupon maps and shows them through a HisCouponAdapter. Each map also carries a
 * couponstatus entry, which the adapter puts on the row's button.
 */
package com.fennetra.jqb.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class HisCouponActivity extends BaseActivity {
    /**
     * Filled by HisCouponActivity$$ViewBinder when ButterKnife.bind runs, and null until then.
     */
    @Bind(R.id.couponlistview) ListView couponlistview;
	private HisCouponAdapter adapter = null;
	private LinearLayout overdateLayout;
	LinkedList<Map<String,String>> coupons = new LinkedList<Map<String,String>>();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // loadData sets the adapter on couponlistview, so this binding must be done before that
        // call uses the field.
        ButterKnife.bind(this);
	}
	@Override
	protected boolean hasBackButton() {
		return true;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_coupon;
	}

    @Override
    public void initView() {
		overdateLayout = (LinearLayout)findViewById(R.id.overdate);
		overdateLayout.setVisibility(View.GONE);
    }
    @Override
    public void loadData() {
		// Entries are appended without clearing coupons first, so each call adds two more rows to
		// the list.
		Map<String,String> couponItem = new HashMap<String,String>();
		couponItem.put("coupondate", "2015-12-25至2016-12-24");
		couponItem.put("couponStation", "中石油CNG充气站（新民路站）");
		couponItem.put("conpondesc", "全场九折加气");
		couponItem.put("couponcondition", "限每日首单使用");
		couponItem.put("couponstatus", "已过期");
		coupons.add(couponItem);
		Map<String,String> couponItem2 = new HashMap<String,String>();
		couponItem2.put("coupondate", "2015-12-25至2016-10-24");
		couponItem2.put("couponStation", "中石油CNG充气站（新民路站）");
		couponItem2.put("conpondesc", "立减10元");
		couponItem2.put("couponcondition", "限每日首单使用");
		couponItem2.put("couponstatus", "已使用");
		coupons.add(couponItem2);
		adapter = new HisCouponAdapter(this, coupons);
		couponlistview.setAdapter(adapter);
    }

	@Override
	public void onClick(View view) {
	}
}
