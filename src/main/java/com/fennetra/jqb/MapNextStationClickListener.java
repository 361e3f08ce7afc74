/*
 * Moves the map fragment's selection to the next station and searches a driving route from
 * myLocation to it, wrapping from the last station back to the first. Nothing happens while
 * selectedIndex is -1.
 */
package com.fennetra.jqb;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;

class MapNextStationClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapNextStationClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedIndex != -1) {
            // Takes the previous route off the map before the new search starts.
            fragment.routeOverlay.removeFromMap();
            // With 4 stations and index 3, the target becomes station 0; from index 1 it becomes
            // station 2.
            if (fragment.selectedIndex == fragment.stations.size() - 1) {
                // Latgd and Longd hold numbers as text, and parseDouble throws if either one is
                // not a valid number.
                fragment.targetPoint = new LatLonPoint(Double.parseDouble(fragment.stations.get(0).getLatgd()),
                        Double.parseDouble(fragment.stations.get(0).getLongd()));
                fragment.staNameTv.setText(fragment.stations.get(0).getSname());
                fragment.searchDriveRoute(fragment.myLocation, fragment.targetPoint);
                fragment.selectedIndex = 0;
            } else {
                fragment.targetPoint = new LatLonPoint(Double.parseDouble(fragment.stations.get(fragment.selectedIndex + 1).getLatgd()),
                        Double.parseDouble(fragment.stations.get(fragment.selectedIndex + 1).getLongd()));
                fragment.staNameTv.setText(fragment.stations.get(fragment.selectedIndex + 1).getSname());
                fragment.searchDriveRoute(fragment.myLocation, fragment.targetPoint);
                fragment.selectedIndex = fragment.selectedIndex + 1;
            }
        }
    }
}
