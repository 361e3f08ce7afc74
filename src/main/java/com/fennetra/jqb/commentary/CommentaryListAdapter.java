/*
 * Adapts a list of string maps to rows of commentary_list_item, showing each map's
 * "commentContext" and "commentDate" values. Rows are recycled: a new row is inflated only when
 * the list passes no old view, and its two text views are cached in a holder stored as that row's
 * tag.
 */
package com.fennetra.jqb.commentary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.LinkedList;
import java.util.Map;

/**
 * 评价列表数据Adapter
 * 
 */

public class CommentaryListAdapter extends BaseAdapter {
	private LinkedList<Map<String, String>> items;
	private Context context;
	private LayoutInflater inflater;

	public CommentaryListAdapter(Context context,
			LinkedList<Map<String, String>> items) {
		super();
		this.context = context;
		// The list is kept by reference, not copied.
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
		// Each position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CommentaryListItemHolder holder = new CommentaryListItemHolder(this);
		
		if (view == null) {
			view = inflater.inflate(R.layout.commentary_list_item, null);
			holder.contentText = (TextView) view.findViewById(R.id.item_first);
			holder.dateText = (TextView) view.findViewById(R.id.item_two);


			view.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the view lookups above are skipped.
			holder = (CommentaryListItemHolder) view.getTag();
		}

		Map<String, String> item = items.get(position);

		// Map.get returns null for a missing key, which then becomes the shown text.
		holder.contentText.setText(item.get("commentContext"));
		holder.dateText.setText(item.get("commentDate"));
		return view;
	}

}
