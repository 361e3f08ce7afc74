/*
 * Draws PayRecord items as message_list_item rows inside the ItemAdapter base class. getItemView
 * reuses a row's ButterKnife-bound ViewHolder from its tag or inflates a new one. It then fills
 * date, place, both amounts and status from the record at that position.
 */
package com.fennetra.jqb.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.model.PayRecord;

public class PayRecordAdapter extends ItemAdapter<PayRecord> {
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag cannot supply a holder, so it is discarded and a fresh row
        // is inflated.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = getInflater(parent.getContext());
            convertView = inflater.inflate(R.layout.message_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Here position indexes the base class's items list directly.
        PayRecord entity = items.get(position);
        holder.pay_date.setText(entity.getPtime());
        holder.pay_place.setText(entity.getPlace());
        // The amount text is the should_pay resource string followed directly by the record's spay
        // value, with no separator added. The line below builds actual_pay the same way.
        holder.should_pay.setText(parent.getContext().getResources().getString(R.string.should_pay)+entity.getSpay());
        holder.actual_pay.setText(parent.getContext().getResources().getString(R.string.actual_pay)+entity.getApay());
        holder.pay_status.setText(entity.getPstatus());
        return convertView;
    }

    /**
     * Holds one row's five TextViews. The constructor binds them from the row root, and a missing
     * id fails there.
     */
    static class ViewHolder {

        @Bind(R.id.pay_date_tv)
        TextView pay_date;
        @Bind(R.id.pay_place_tv)
        TextView pay_place;
        @Bind(R.id.should_pay_tv)
        TextView should_pay;
        @Bind(R.id.actual_pay_tv)
        TextView actual_pay;
        @Bind(R.id.pay_status_tv)
        TextView pay_status;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

    }
}
