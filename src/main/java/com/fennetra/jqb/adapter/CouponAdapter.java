/*
 * Shows coupons in rows of coupon_list_item, reusing each row's ViewHolder from its tag. Every
 * bind rewrites all five holder views, including the bottom background on both branches. Nothing
 * from a coupon shown earlier in a recycled row stays visible.
 */
package com.fennetra.jqb.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.model.Coupon;

public class CouponAdapter extends ItemAdapter<Coupon> {
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view without a holder tag is inflated again rather than cast.
        if(convertView !=null && convertView.getTag() != null){
            holder = (ViewHolder) convertView.getTag();
        }else {
            convertView = getInflater(parent.getContext()).inflate(R.layout.coupon_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final Coupon coupon = items.get(position);
        holder.couponRealeaseTv.setText(coupon.getRelease());
        // Joins the begin and expiry values with a long-dash separator on one line.
        holder.couponDateTv.setText(coupon.getBegindate()+" —— "+coupon.getExpireddate());
        // Status "1" marks an overdue coupon. A reused row that was gray gets the layout's orange
        // background back on the else branch.
        if(coupon.getCouponstatus().equals("1")){
            holder.bottom_ly.setBackgroundResource(R.color.gray);
            // The overdue text from resources is appended directly after the coupon name.
            holder.couponNameTv.setText(coupon.getCname() + parent.getContext().getString(R.string.coupon_overdate));
        }else {
            holder.bottom_ly.setBackgroundResource(R.color.orange);
            holder.couponNameTv.setText(coupon.getCname());
        }
        holder.couponDescTv.setText(coupon.getCdesc());
        return convertView;
    }

    static class ViewHolder {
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
