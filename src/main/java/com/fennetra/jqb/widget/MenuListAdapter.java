/*
 * List adapter for the string items of one drop-down menu. Each row shows one item with the
 * configured text size and color, and the row at selectedIndex can show a select icon. The setters
 * only change fields and do not call notifyDataSetChanged, so the caller must refresh the list
 * before rows already drawn change.
 */
package com.fennetra.jqb.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetra.jqb.R;

public class MenuListAdapter extends BaseAdapter {

    private Context    context;
    private String[]   items;
    /**
     * Defaults to 0, so the first row counts as selected once showSelected is turned on.
     */
    private int        selectedIndex;
    private boolean    showSelected;
    private int        textColor;
    /**
     * Passed to TextView.setTextSize(float), which reads the value in sp.
     */
    private int        textSize;
    /**
     * 0 keeps whatever image the row layout defines.
     */
    private int        selectIconRes;

    public MenuListAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        this.textColor = Color.BLACK;
        this.textSize = 15;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
    }

    public void setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSelectIconRes(int resId) {
        selectIconRes = resId;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on each call, so no icon state carries
        // over from a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout
                .menu_list_item, parent, false);
        TextView tvItem = (TextView) view.findViewById(R.id.tv_menu_item);
        tvItem.setTextSize(textSize);
        tvItem.setTextColor(textColor);
        tvItem.setText(items[position]);

        // The icon is only ever made visible here; any other row keeps the visibility its layout
        // gives it.
        if (showSelected && selectedIndex == position) {
            ImageView imageView = (ImageView) view.findViewById(R.id
                    .iv_menu_select);
            imageView.setVisibility(View.VISIBLE);
            if (selectIconRes != 0) {
                imageView.setImageResource(selectIconRes);
            }
        }
        return view;
    }
}
