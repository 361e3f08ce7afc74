/*
 * Recentres the location screen's map on activity.currentPoint at once, without animation.
 * changeLatLng moves only the centre, so zoom, tilt and bearing stay as they were.
 */
package com.fennetra.jqb;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class LocationCameraClickListener implements View.OnClickListener {
    final LocationActivity activity;

    /**
     * 地图定位
     */
    LocationCameraClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(activity.currentPoint.getLatitude(),
                activity.currentPoint.getLongitude())));
    }
}
