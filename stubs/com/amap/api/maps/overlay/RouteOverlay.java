// Stand-in for AMap's route overlays (com.amap.api.maps.overlay): a route drawn on the map as a line
// through its path's points. The overlay keeps its path, so it can be drawn again after removal.
package com.amap.api.maps.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    protected final AMap map;
    protected final List<LatLng> points = new ArrayList<LatLng>();
    private Polyline line;

    /** The line runs from start through the path's points to end; null ends are left out. */
    protected RouteOverlay(Context context, AMap map, List<LatLonPoint> path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        add(start);
        for (LatLonPoint point : path) {
            add(point);
        }
        add(end);
    }

    private void add(LatLonPoint point) {
        if (point == null) {
            return;
        }
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        LatLng last = points.isEmpty() ? null : points.get(points.size() - 1);
        if (last == null || last.latitude != latLng.latitude || last.longitude != latLng.longitude) {
            points.add(latLng);
        }
    }

    public void addToMap() {
        removeFromMap();
        line = map.addPolyline(new PolylineOptions().addAll(points).color(Color.BLUE));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    /** Centres the camera on the route and zooms so that the whole route is on screen. */
    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        double south = 90, north = -90, west = 180, east = -180;
        for (LatLng p : points) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng((south + north) / 2, (west + east) / 2)));
        VisibleRegion shown = map.getProjection().getVisibleRegion();
        double shownWidth = shown.nearRight.longitude - shown.farLeft.longitude;
        double shownHeight = shown.farLeft.latitude - shown.nearRight.latitude;
        double scale = Math.min(east > west ? shownWidth / (east - west) : Double.MAX_VALUE,
                north > south ? shownHeight / (north - south) : Double.MAX_VALUE);
        // 0.8 leaves a margin round the route; nothing to fit for a single point or an unmeasured view.
        if (shownWidth > 0 && shownHeight > 0 && scale != Double.MAX_VALUE) {
            float zoom = map.getCameraPosition().zoom + (float) (Math.log(scale * 0.8) / Math.log(2));
            map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }
}
