/*
 * Supplies ListView rows from a list of coupon maps and styles each row by whether its position is
 * even or odd. getView inflates coupon_list_item only when no recycled view is passed in, and it
 * keeps the row's child views in a CouponViewHolder stored as the view's tag. On every call it
 * then restyles the row by position parity and fills four text views from the map at that
 * position. The list is kept by reference, so getCount and getView always see the caller's current
 * list.
 */
package com.fennetra.jqb.coupon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class CouponFragmentAdapter extends BaseAdapter{
	private Context context;
	private LinkedList<Map<String,String>> coupons;
	private LayoutInflater inflater;
	/**
	 * Keeps the caller's list itself rather than a copy, and builds the inflater once from the
	 * given context for all later getView calls.
	 */
	public CouponFragmentAdapter(Context context,LinkedList<Map<String,String>> coupons){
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
		// Row ids are just positions, so an id does not stay with a coupon if the list is
		// reordered.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// When a recycled convertView comes in, this new holder is replaced by the one saved in
		// its tag, so the findViewById lookups run only for newly inflated rows.
		CouponViewHolder holder = new CouponViewHolder(this);
		 if(convertView == null){
			 //获取布局
			 convertView = inflater.inflate(R.layout.coupon_list_item, null);
			 //获取控件，将获取到的控件放置Holder里面，后面会体现此holder的好处
			 holder.stationText = (TextView) convertView.findViewById(R.id.item_two);
			 holder.dateText = (TextView) convertView.findViewById(R.id.item_third);
			 holder.descText = (TextView) convertView.findViewById(R.id.item_four);
			 holder.conditionText = (TextView) convertView.findViewById(R.id.item_five);
			 holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLinearLayout);
			 holder.couponLayout = (LinearLayout)convertView.findViewById(R.id.coupon_ly);
			 holder.bottomLayout = (LinearLayout)convertView.findViewById(R.id.bottom_ly);
			 //设置tag到view缓存到items对象里面
			 convertView.setTag(holder);
		 }else{
			 holder = (CouponViewHolder)convertView.getTag();
		 }
		 LinearLayout seletedLayout=holder.itemLayout;
		 // The position must lie in 0..getCount()-1, because LinkedList.get throws
		 // IndexOutOfBoundsException for any other index.
		 Map<String,String> coupon = coupons.get(position);
	    // Even positions, such as 0 and 2, get the grey background and grey text. Odd positions
	    // get the layout's own background and black text back, so a recycled row loses the grey
	    // styling it was given earlier.
	    if(position%2==0){
			// Worked example with CouponFragment's two entries: position 0 takes this branch, so
			// the first coupon shows coupon_over with grey text. Position 1 (1%2 == 1) takes the
			// else branch and gets coupon_bg, an orange bottom strip and black text.
			holder.couponLayout.setBackgroundResource(R.drawable.coupon_over);
			holder.bottomLayout.setBackgroundResource(R.color.gray);
			ColorStateList color = convertView.getResources().getColorStateList(R.color.gray);
			holder.stationText.setTextColor(color);
			holder.dateText.setTextColor(color);
			holder.descText.setTextColor(color);
			holder.conditionText.setTextColor(color);
	    }else{
			holder.couponLayout.setBackgroundResource(R.drawable.coupon_bg);
			holder.bottomLayout.setBackgroundResource(R.color.orange);
			ColorStateList color = convertView.getResources().getColorStateList(R.color.black);
			holder.stationText.setTextColor(color);
			holder.dateText.setTextColor(color);
			holder.descText.setTextColor(color);
			holder.conditionText.setTextColor(color);
	    }
		 // These keys match the ones CouponFragment puts into each entry.
		 holder.stationText.setText(coupon.get("couponStation"));		
		 holder.dateText.setText(coupon.get("coupondate"));			 
		 holder.descText.setText(coupon.get("conpondesc"));
		 holder.conditionText.setText(coupon.get("couponcondition"));	 
		return convertView;
	}

}
