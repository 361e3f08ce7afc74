/*
 * Binds a list of maps to rows of the adress_item layout, each map giving an icon resource, a text
 * and two values shown in the lat and lot views. Callers hand in the list through setItems, which
 * refreshes the view. getView reuses inflated rows through an AddressViewHolder kept as each row's
 * tag, and reads every field with the keys in AdressActivity.mapKeys.
 */
package com.fennetra.jqb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetra.jqb.AdressActivity;
import com.fennetra.jqb.R;

import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseAdapter {

	private List<Map<String, Object>> items;
	private Context context;

	public AddressAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 設置顯示數據集
	 */
	public void setItems(List<Map<String, Object>> items) {
		// A null list is ignored, so the previous items and what is on screen stay as they are.
		if (items != null) {
			this.items = items;
			this.notifyDataSetChanged();
		}
	}

	@Override
	// 返回長度
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	// 返回每一行
	public Object getItem(int position) {
		// A missing or empty list gives null instead of indexing into it.
		return items == null || items.isEmpty() ? null : items.get(position);
	}

	@Override
	// 返回每一行的ID
	public long getItemId(int position) {
		// Ids are the positions themselves, or 0 while no list is set.
		return items == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// A row is inflated only when no recycled view is given; a recycled one already carries
		// its holder as tag.
		if (convertView == null) {
			holder = new AddressViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adress_item, parent, false);// 導入listinem布局
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_daoh);
			holder.text = (TextView) convertView.findViewById(R.id.txtfind);
			holder.lat = (TextView) convertView.findViewById(R.id.lat);
			holder.lot = (TextView) convertView.findViewById(R.id.lot);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		// Keys 0 to 3 of mapKeys must hold an Integer drawable resource, a CharSequence and two
		// non-null values; a wrong type fails the casts, and a null in the last two fails
		// toString.
		holder.icon.setImageResource((Integer) items.get(position).get(
				AdressActivity.mapKeys[0]));
		holder.text.setText((CharSequence) items.get(position).get(
				AdressActivity.mapKeys[1]));
		holder.lat.setText(items.get(position).get(
				AdressActivity.mapKeys[2]).toString());
		holder.lot.setText(items.get(position).get(
				AdressActivity.mapKeys[3]).toString());

		return convertView;
	}

}
