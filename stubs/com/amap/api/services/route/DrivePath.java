// Stand-in for AMap's search SDK (com.amap.api.services.route): a computed drive route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath extends Path {
    DrivePath(List<LatLonPoint> polyline) {
        super(polyline);
    }
}
