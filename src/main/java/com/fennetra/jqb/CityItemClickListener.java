/*
 * Returns the tapped city to the caller: it reads the City at the clicked position from the list
 * view's adapter, puts its name under the "result" extra with result code 1000, and finishes the
 * screen.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    CityItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    final CityListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = activity.cityListView
                .getAdapter();
        City city = (City) adapter.getItem(position);

        Intent intent = new Intent();
        intent.putExtra("result", city.getName());
        activity.setResult(1000, intent);
        activity.finish();
    }
}
