// Stand-in for AMap's search SDK (com.amap.api.services.route): a computed walk route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkPath extends Path {
    WalkPath(List<LatLonPoint> polyline) {
        super(polyline);
    }
}
