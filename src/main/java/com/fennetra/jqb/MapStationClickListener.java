/*
 * Opens WebStaActivity for the map fragment's selected station, passed as the "station" extra. The
 * -1 check comes first, so the list is never read at index -1, and a null entry at that index also
 * stops it.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class MapStationClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapStationClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.selectedIndex != -1 && fragment.stations.get(fragment.selectedIndex) != null) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), WebStaActivity.class);
            intent.putExtra("station", fragment.stations.get(fragment.selectedIndex));
            fragment.startActivity(intent);
        }
    }
}
