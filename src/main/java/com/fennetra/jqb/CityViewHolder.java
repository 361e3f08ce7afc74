/*
 * Caches a list row's letter header and city name views; CityListAdapter stores it as the row's
 * tag.
 */
package com.fennetra.jqb;

import android.widget.TextView;

class CityViewHolder {

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    final CityListAdapter adapter;

    TextView alphaView;
    TextView nameView;
}
