/*
 * Turns a list of coupon maps into my_coupon_list_item rows. The caller's list is held by
 * reference, and getCount and getItem read it directly. getView inflates a row only when no
 * recycled view is given and keeps its four text views in a MyCouponViewHolder set as the view's
 * tag. It then fills those views from the map at the given position on every call.
 */
package com.fennetra.jqb.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class MyCouponAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<Map<String, String>> coupons;
    private LayoutInflater inflater;

    public MyCouponAdapter(Context context, LinkedList<Map<String, String>> coupons) {
        this.context = context;
        this.coupons = coupons;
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
        // The position doubles as the item id, so ids do not stay with entries when entries are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Replaced by the holder in convertView's tag when a row is recycled, so findViewById runs
        // only for new rows.
        MyCouponViewHolder holder = new MyCouponViewHolder(this);
        if (convertView == null) {
            //获取布局
            convertView = inflater.inflate(R.layout.my_coupon_list_item, null);
            //获取控件，将获取到的控件放置Holder里面，后面会体现此holder的好处
            holder.stationText = (TextView) convertView.findViewById(R.id.item_two);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_third);
            holder.descText = (TextView) convertView.findViewById(R.id.item_four);
            holder.conditionText = (TextView) convertView.findViewById(R.id.item_five);
            //设置tag到view缓存到items对象里面
            convertView.setTag(holder);
        } else {
            holder = (MyCouponViewHolder) convertView.getTag();
        }
        // The position must be within 0..getCount()-1, or LinkedList.get throws
        // IndexOutOfBoundsException.
        Map<String, String> coupon = coupons.get(position);
        // These keys, including "conpondesc", must match the keys set in
        // MyCouponActivity.loadData.
        holder.stationText.setText(coupon.get("couponStation"));
        holder.dateText.setText(coupon.get("coupondate"));
        holder.descText.setText(coupon.get("conpondesc"));
        holder.conditionText.setText(coupon.get("couponcondition"));
        return convertView;
    }

}
