/*
 * Holds the four views of an address row so AddressAdapter can fill them again without looking
 * them up.
 */
package com.fennetra.jqb.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder {
	final AddressAdapter adapter;
	public ImageView icon;
    public TextView text;
    public TextView lat;
    public TextView lot;

	AddressViewHolder(AddressAdapter adapter) {
        this.adapter = adapter;
    }

}
