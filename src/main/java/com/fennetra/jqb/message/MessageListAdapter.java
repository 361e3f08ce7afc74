/*
 * Adapts a list of string maps into message_list_item rows. getView inflates a row or reuses a
 * recycled one, caching the row's four TextViews in a MessageListItemViewHolder kept as the view's
 * tag. It then copies the four keyed strings of the row's map into them.
 */
package com.fennetra.jqb.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

public class   MessageListAdapter extends BaseAdapter {
    private Context context = null;
    private LinkedList<Map<String, String>> items = null;

    private LayoutInflater inflater = null;

    public MessageListAdapter(Context context, LinkedList<Map<String, String>> items){
        super();
        this.context = context;
        // Only the reference is stored, so callers and the adapter share one list.
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position: row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On a recycled row this holder is replaced by the one stored in the tag.
        MessageListItemViewHolder holder = new MessageListItemViewHolder(this);
        if(convertView == null) {
            // A fresh row looks up its TextViews once and stores them as the tag. Later reuse of
            // the view then skips findViewById.
            convertView = inflater.inflate(R.layout.message_list_item, null);
            holder.dateView = (TextView)convertView.findViewById(R.id.pay_date_tv);
            holder.placeView = (TextView)convertView.findViewById(R.id.pay_place_tv);
            holder.shouldPayView = (TextView)convertView.findViewById(R.id.should_pay_tv);
            holder.actualPayView = (TextView)convertView.findViewById(R.id.actual_pay_tv);
            convertView.setTag(holder);
        } else {
            holder = (MessageListItemViewHolder) convertView.getTag();
        }

        // This reads the map at the same index the list view asked for, and set values overwrite
        // anything left from the row's previous use.
        Map<String,String> map = items.get(position);

        holder.dateView.setText(map.get("pay_date"));
        holder.placeView.setText(map.get("pay_place"));
        holder.shouldPayView.setText(map.get("should_pay"));
        holder.actualPayView.setText(map.get("actual_pay"));
        return convertView;
    }
}
