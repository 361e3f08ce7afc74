// Stand-in for AMap's map SDK (com.amap.api.maps.model): a marker on the map.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

/** Made by AMap.addMarker. A marker without a position sits at the camera target. */
public class Marker {
    private final AMap map;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final boolean draggable;
    private final boolean visible;
    private boolean infoWindowShown;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position != null ? options.position : map.getCameraPosition().target;
        this.title = options.title;
        this.snippet = options.snippet;
        this.draggable = options.draggable;
        this.visible = options.visible;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Moves the marker to the map point under the given screen pixel. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            map.hideInfoWindow(this);
        }
    }

    public void remove() {
        hideInfoWindow();
        map.getMapScreenMarkers().remove(this);
    }
}
