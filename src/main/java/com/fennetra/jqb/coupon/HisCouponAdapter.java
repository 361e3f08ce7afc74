/*
 * Adapts a list of coupon maps to his_coupon_list_item rows. getView inflates a row only when no
 * recycled view is passed in, and it keeps the four text views and the status button in a
 * HisCouponViewHolder set as the view's tag. On every call it rewrites all five from the map at
 * that position. No styling depends on position, so rows differ only in their text.
 */
package com.fennetra.jqb.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class HisCouponAdapter extends BaseAdapter {
	private Context context;
	private LinkedList<Map<String,String>> coupons;
	private LayoutInflater inflater;
	public HisCouponAdapter(Context context,LinkedList<Map<String,String>> coupons){
		this.context=context;
		this.coupons=coupons;
		inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {		
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// For a recycled convertView this holder is swapped for the tagged one, so view lookups
		// happen once for each inflated row.
		HisCouponViewHolder holder = new HisCouponViewHolder(this);
		 if(convertView == null){
			 //获取布局
			 convertView = inflater.inflate(R.layout.his_coupon_list_item, null);
			 //获取控件，将获取到的控件放置Holder里面，后面会体现此holder的好处
			 holder.stationText = (TextView) convertView.findViewById(R.id.item_two);
			 holder.dateText = (TextView) convertView.findViewById(R.id.item_third);
			 holder.descText = (TextView) convertView.findViewById(R.id.item_four);
			 holder.conditionText = (TextView) convertView.findViewById(R.id.item_five);
			 holder.statusButton = (Button) convertView.findViewById(R.id.couponstatus);
			 //设置tag到view缓存到items对象里面
			 convertView.setTag(holder);
		 }else{
			 holder = (HisCouponViewHolder)convertView.getTag();
		 }
	    Map<String,String> coupon = coupons.get(position);
		 holder.stationText.setText(coupon.get("couponStation"));		
		 holder.dateText.setText(coupon.get("coupondate"));			 
		 holder.descText.setText(coupon.get("conpondesc"));
		 holder.conditionText.setText(coupon.get("couponcondition"));
		 // The button text comes from couponstatus, which HisCouponActivity.loadData sets for each
		 // entry.
		 holder.statusButton.setText(coupon.get("couponstatus"));
		return convertView;
	}

}
