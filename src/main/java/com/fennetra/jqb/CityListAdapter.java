/*
 * Adapter for the city list that also builds the activity's letter index. The constructor walks
 * the list once and records the first position of each letter in both alphaIndexer and sections,
 * which CityLetterListener later reads to jump and label the overlay. getView shows a letter
 * header on a row only when its letter differs from the previous row's, so headers appear at the
 * same positions the index points to.
 */
package com.fennetra.jqb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

class CityListAdapter extends BaseAdapter {

    public CityListAdapter(CityListActivity activity, Context context, List list) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        items = list;

        // Each new adapter replaces the activity's index and sections, so they always describe
        // positions in the list passed here.
        activity.alphaIndexer = new HashMap<String, Integer>();
        activity.sections = new String[list.size()];

        // Example: letters A, A, B give alphaIndexer {A=0, B=2} and sections [A, null, B]. The
        // list must be grouped by letter; a letter appearing in two separate runs keeps only its
        // later start, because put overwrites.
        for (int i = 0; i < list.size(); i++) {
            // 当前汉语拼音首字母
            String currentStr = ((City) list.get(i)).getLetter();
            // 上一个汉语拼音首字母，如果不存在为" "
            String previousStr = (i - 1) >= 0 ? ((City) list.get(i - 1)).getLetter() : " ";
            if (!previousStr.equals(currentStr)) {
                String letter = ((City) list.get(i)).getLetter();
                activity.alphaIndexer.put(letter, i);
                activity.sections[i] = letter;
            }
        }
    }

    final CityListActivity activity;

    private List<City> items;
    private LayoutInflater inflater;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder cityViewHolder = null;
        if (convertView == null) {
            // Rows are inflated only when no recycled view is offered; the holder stored as the
            // tag caches both TextViews so later binds skip findViewById.
            convertView = inflater.inflate(R.layout.list_item, null);
            cityViewHolder = new CityViewHolder(this);
            cityViewHolder.alphaView = (TextView) convertView
                    .findViewById(R.id.alpha);
            cityViewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.name);
            convertView.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }

        cityViewHolder.nameView.setText(items.get(position).getName());
        String currentStr = items.get(position).getLetter();
        String previousStr = (position - 1) >= 0 ? items.get(position - 1)
                .getLetter() : " ";
        if (!previousStr.equals(currentStr)) {
            cityViewHolder.alphaView.setVisibility(View.VISIBLE);
            cityViewHolder.alphaView.setText(currentStr);
        } else {
            cityViewHolder.alphaView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
