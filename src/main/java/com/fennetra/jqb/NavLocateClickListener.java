/*
 * Recenters the activity's map on currentLocation when clicked. changeLatLng moves only the camera
 * target and keeps the zoom, and currentLocation must be non-null by then.
 */
package com.fennetra.jqb;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class NavLocateClickListener implements View.OnClickListener {

    final NavActivity activity;

    NavLocateClickListener(NavActivity navActivity) {
        this.activity = navActivity;
    }

    public void onClick(View view) {
        this.activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(this.activity.currentLocation.getLatitude(), this.activity.currentLocation.getLongitude())));
    }
}
