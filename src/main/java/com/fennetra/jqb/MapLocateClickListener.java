/*
 * Recentres the map fragment's map on its stored myLocation at once, without animation.
 * changeLatLng changes only the centre, so the zoom stays as it was.
 */
package com.fennetra.jqb;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class MapLocateClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapLocateClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fragment.myLocation.getLatitude(),
                fragment.myLocation.getLongitude())));
    }
}
