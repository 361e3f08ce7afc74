// Stand-in for AMap's map SDK (com.amap.api.maps.model): a line drawn on the map (a route).
package com.amap.api.maps.model;

import java.util.List;

/** Made by AMap.addPolyline; remove() takes it off the map. */
public class Polyline {
    private final List<Polyline> owner;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
