/*
 * Moves the map fragment's selection to the previous station and searches a driving route from
 * myLocation to it, wrapping from the first station to the last. Nothing happens while
 * selectedIndex is -1. Unlike the next-station listener, it builds the target through
 * CoordinateConverter.toLatLonPoint from a LatLng.
 */
package com.fennetra.jqb;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.fennetra.jqb.util.CoordinateConverter;

class MapPreviousStationClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapPreviousStationClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedIndex != -1) {
            fragment.routeOverlay.removeFromMap();
            // With 4 stations and index 0, the target becomes station 3 (size - 1); from index 2
            // it becomes station 1.
            if (fragment.selectedIndex == 0) {
                fragment.targetPoint = CoordinateConverter.toLatLonPoint(new LatLng(Double.parseDouble(fragment.stations.get(fragment.stations.size() - 1).getLatgd()),
                        Double.parseDouble(fragment.stations.get(fragment.stations.size() - 1).getLongd())));
                fragment.staNameTv.setText(fragment.stations.get(fragment.stations.size() - 1).getSname());
                fragment.searchDriveRoute(fragment.myLocation, fragment.targetPoint);
                // The index is updated only after the route search, which works from targetPoint
                // rather than from the index.
                fragment.selectedIndex = fragment.stations.size() - 1;
            } else {
                fragment.targetPoint = CoordinateConverter.toLatLonPoint(new LatLng(Double.parseDouble(fragment.stations.get(fragment.selectedIndex - 1).getLatgd()),
                        Double.parseDouble(fragment.stations.get(fragment.selectedIndex - 1).getLongd())));
                fragment.staNameTv.setText(fragment.stations.get(fragment.selectedIndex - 1).getSname());
                fragment.searchDriveRoute(fragment.myLocation, fragment.targetPoint);
                fragment.selectedIndex = fragment.selectedIndex - 1;
            }
        }
    }
}
