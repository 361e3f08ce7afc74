// Stand-in for AMap's search SDK (com.amap.api.services.route): a computed route's line and length.
package com.amap.api.services.route;

import com.amap.api.services.core.Geo;
import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class Path {
    private final List<LatLonPoint> polyline;
    private final float distance;

    Path(List<LatLonPoint> polyline) {
        this.polyline = Collections.unmodifiableList(polyline);
        double metres = 0;
        for (int i = 1; i < polyline.size(); i++) {
            metres += Geo.distance(polyline.get(i - 1), polyline.get(i));
        }
        this.distance = (float) metres;
    }

    /** Length in metres. */
    public float getDistance() {
        return distance;
    }

    /** The points the route runs through, start first. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
