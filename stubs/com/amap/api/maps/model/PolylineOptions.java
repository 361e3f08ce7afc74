// Stand-in for AMap's map SDK (com.amap.api.maps.model): a line to draw (the stand-in draws none).
package com.amap.api.maps.model;

public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
