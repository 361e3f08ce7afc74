// Stand-in for AMap's map SDK (com.amap.api.maps.model): the part of the map on screen.
package com.amap.api.maps.model;

public class VisibleRegion {
    /** Top-left and bottom-right corners of the map view. */
    public final LatLng farLeft;
    public final LatLng nearRight;

    public VisibleRegion(LatLng farLeft, LatLng nearRight) {
        this.farLeft = farLeft;
        this.nearRight = nearRight;
    }
}
