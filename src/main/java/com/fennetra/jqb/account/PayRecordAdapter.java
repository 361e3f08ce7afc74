/*
 * List adapter over a list of record maps: row i shows map i's amount prefixed with ￥, its payment
 * type and its time. The list is kept by reference, so changes the caller makes show up only after
 * the adapter is told to refresh.
 */
package com.fennetra.jqb.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class PayRecordAdapter extends BaseAdapter {
    private LinkedList<Map<String, String>> records;
    private LayoutInflater inflater;
    private Context context;

    public PayRecordAdapter(Context context, LinkedList<Map<String, String>> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as id, so ids stay stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayRecordViewHolder holder=new PayRecordViewHolder(this);
        // A recycled row already carries its holder as a tag, so the three views are looked up
        // only when a row is first inflated; the holder made above is then replaced.
        if (convertView==null) {
            convertView = inflater.inflate(R.layout.account_list_item, null);
            holder.amountText = (TextView) convertView.findViewById(R.id.item_first);
            holder.typeText= (TextView) convertView.findViewById(R.id.item_two);
            holder.timeText=(TextView) convertView.findViewById(R.id.item_third);
            convertView.setTag(holder);
        }else{
            holder= (PayRecordViewHolder) convertView.getTag();
        }

        Map<String,String> record = records.get(position);
        holder.amountText.setText("￥"+record.get("accountmoney"));
        holder.timeText.setText(record.get("paytime"));
        holder.typeText.setText(record.get("paytype_zh"));
        return convertView;
    }

}
