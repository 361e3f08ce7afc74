// Stand-in for AMap's route overlays (com.amap.api.maps.overlay): a drive route on the map.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

public class DrivingRouteOverlay extends RouteOverlay {
    private final DrivePath path;
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, path.getPolyline(), start, end);
        this.path = path;
    }

    /** The stand-in draws the line alone, so there are no node icons to show or hide. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }
}
