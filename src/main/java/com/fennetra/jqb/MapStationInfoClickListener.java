/*
 * Starts WebStaActivity with the map fragment's selected station as the "station" extra. The -1
 * test runs before the list lookup, so index -1 is never read, and a null entry at that index also
 * skips the launch.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class MapStationInfoClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapStationInfoClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedIndex != -1 && fragment.stations.get(fragment.selectedIndex) != null) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), WebStaActivity.class);
            intent.putExtra("station", fragment.stations.get(fragment.selectedIndex));
            fragment.startActivity(intent);
        }
    }
}
