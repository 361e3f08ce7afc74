/*
 * Reacts to a choice in the index page's dropdown menu by storing the chosen column as the
 * fragment's orderIndex and reloading the station list; the row is only logged.
 */
package com.fennetra.jqb;

import android.util.Log;
import android.view.View;

import com.fennetra.jqb.widget.OnMenuSelectedListener;

class IndexColumnSelectListener implements OnMenuSelectedListener {
    final IndexFragment fragment;

    IndexColumnSelectListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(View parent, int column, int row) {
        Log.i("MainActivity", "select " + row + " column and " + column + " row");

        fragment.orderIndex = column;
        fragment.showStationList(false);
    }
}
