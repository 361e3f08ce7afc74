/*
 * Builds the coupon list screen each time the fragment's view is created. It refills coupons with
 * two hard-coded entries, inflates fragment_coupon, hides the overdate area and gives the list to
 * a CouponFragmentAdapter on the couponlistview ListView. The adapter reads the keys
 * couponStation, coupondate, conpondesc and couponcondition from each map, so the keys put here
 * must match those.
 */
package com.fennetra.jqb.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fennetra.jqb.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class CouponFragment extends Fragment{
	private ListView listView;
	private CouponFragmentAdapter adapter = null;
	private LinearLayout overdateLayout;
	/**
	 * Shared by reference with the adapter created in onCreateView, which reads its rows directly
	 * from this list.
	 */
	LinkedList<Map<String,String>> coupons = new LinkedList<Map<String,String>>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The fragment instance, and so this list, can outlive its view. Clearing first stops each
		// recreation of the view from adding two more copies of the entries.
		coupons.clear();
		View fragment_coupon = inflater.inflate(R.layout.fragment_coupon,container, false);
		Map<String,String> couponItem = new HashMap<String,String>();
		couponItem.put("coupondate", "2015-12-25至2016-12-24");
		couponItem.put("couponStation", "中石油CNG充气站（新民路站）");
		couponItem.put("conpondesc", "全场九折加气");
		couponItem.put("couponcondition", "限每日首单使用");
		coupons.add(couponItem);
		Map<String,String> couponItem2 = new HashMap<String,String>();
		couponItem2.put("coupondate", "2015-12-25至2016-10-24");
		couponItem2.put("couponStation", "中石油CNG充气站（新民路站）");
		couponItem2.put("conpondesc", "立减10元");
		couponItem2.put("couponcondition", "限每日首单使用");
		coupons.add(couponItem2);		
		listView = (ListView)fragment_coupon.findViewById(R.id.couponlistview);
		overdateLayout = (LinearLayout)fragment_coupon.findViewById(R.id.overdate);
		overdateLayout.setVisibility(View.GONE);
		adapter = new CouponFragmentAdapter(getActivity(), coupons);
		listView.setAdapter(adapter);
		return fragment_coupon;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
