// Stand-in for AMap's search SDK (com.amap.api.services.route): a computed bus route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusPath extends Path {
    BusPath(List<LatLonPoint> polyline) {
        super(polyline);
    }
}
