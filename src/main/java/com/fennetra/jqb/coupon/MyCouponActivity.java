/*
 * Shows the current coupons in the fragment_coupon layout. loadData builds two hard-coded coupon
 * maps and shows them through MyCouponAdapter. The overdate area is left visible. A click on it
 * goes through MyCouponActivity$$ViewBinder and a MyCouponClickListener to onClick, which starts
 * HisCouponActivity.
 */
package com.fennetra.jqb.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MyCouponActivity extends BaseActivity {
	private ListView listView;
	private MyCouponAdapter adapter = null;
	private LinearLayout overdateLayout;
	LinkedList<Map<String,String>> coupons = new LinkedList<Map<String,String>>();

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
		// The view is only looked up here, not hidden, so the overdate area stays visible and
		// clickable, unlike in HisCouponActivity.
		overdateLayout = (LinearLayout)findViewById(R.id.overdate);
    }
    @Override
    public void loadData() {
		// Each call appends two more entries without clearing coupons, then builds a new adapter
		// over the same list.
		Map<String,String> couponItem = new HashMap<String,String>();
		couponItem.put("coupondate", "2015-12-25至2016-12-24");
		couponItem.put("couponStation", "中石油CNG充气站（新民路站）");
		couponItem.put("conpondesc", "全场九折加气");
		couponItem.put("couponcondition", "限每日首单使用");
		couponItem.put("couponstatus", "可用");
		coupons.add(couponItem);
		Map<String,String> couponItem2 = new HashMap<String,String>();
		couponItem2.put("coupondate", "2015-12-25至2016-10-24");
		couponItem2.put("couponStation", "中石油CNG充气站（新民路站）");
		couponItem2.put("conpondesc", "立减10元");
		couponItem2.put("couponcondition", "限每日首单使用");
		couponItem2.put("couponstatus", "可用");
		coupons.add(couponItem2);		
		listView = (ListView)findViewById(R.id.couponlistview);
		adapter = new MyCouponAdapter(this, coupons);
		listView.setAdapter(adapter);
    }
    @OnClick(R.id.overdate)
    @Override
    public void onClick(View view) {
        // Only the overdate id is handled. A click from any other view falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.overdate:
                Intent intent = new Intent(MyCouponActivity.this, HisCouponActivity.class);
                startActivity(intent);
                break;
        }
    }
}
