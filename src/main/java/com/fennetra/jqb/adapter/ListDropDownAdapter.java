/*
 * Shows a list of strings as drop-down rows, one item_default_drop_down view per entry, reusing
 * each row's holder from its tag. bindItem writes the text. While selected is not -1, it colors
 * the row at the selected position as chosen and every other row as unchosen.
 */
package com.fennetra.jqb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
    /**
     * -1 leaves row colors as the layout or last bind set them; any other value is the position
     * drawn as chosen.
     */
    private int selected;

	public ListDropDownAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

    @Override
	public int getCount() {
		// The list given to the constructor is required; a null list fails here.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives no item for any position; the strings are only in the list passed to the
		// constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
		// Any recycled view is assumed to carry the ViewHolder tag set below.
		if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindItem(position,holder);
		return convertView;
	}

	private void bindItem(int position, ViewHolder holder) {
		holder.mText.setText(this.items.get(position));
        if (selected != -1) {
            // Both branches set text color and background, so a recycled row loses an earlier
            // highlight.
            if(selected == position){
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.mText.setBackgroundResource(R.color.check_bg);
            }else{
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setBackgroundResource(R.color.white);
            }
        }
	}

	static class ViewHolder {
	  @Bind(R.id.text)
	  TextView mText;

	  ViewHolder(View view) {
	      ButterKnife.bind(this, view);
	  }
	}
}
