/*
 * Renders each gas record as a list row, recycling row views through a ViewHolder kept in the
 * view's tag, and toggles the commentary icon from the record's comid.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.model.GasRecord;

public class GasRecordItemAdapter extends ItemAdapter<GasRecord> {
   
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is replaced by a freshly inflated row, so the cast
        // below only sees views this adapter tagged.
        if (convertView == null||convertView.getTag() == null) {
            convertView = View.inflate(parent.getContext(), R.layout.gas_record_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GasRecord gasRecord = items.get(position);
        
        // Example: comid "c1" hides the icon, while a null or empty comid shows it; the item click
        // listener uses the same test for isHas.
        if (gasRecord.getComid()!=null&&!"".equals(gasRecord.getComid())) {
            holder.imgcommentary.setVisibility(View.GONE);
        }else{
            holder.imgcommentary.setVisibility(View.VISIBLE);
        }
        holder.gastime.setText(gasRecord.getGastime());
        holder.sname.setText(gasRecord.getSname());
        holder.gasamout.setText(gasRecord.getGasamout());
       
        return convertView;
    }
    public static class ViewHolder {
        @Bind(R.id.sname) TextView sname;
        @Bind(R.id.gasamout) TextView gasamout;
        @Bind(R.id.gastime) TextView gastime;
        @Bind(R.id.imgcommentary) ImageView imgcommentary;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
}
