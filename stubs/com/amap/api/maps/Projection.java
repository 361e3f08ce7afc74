// Stand-in for AMap's map SDK (com.amap.api.maps): turns map points into screen pixels and back.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Web Mercator for the camera of the moment: the world is 256 * 2^zoom pixels wide and the camera
 * target sits at the centre of the map view.
 */
public class Projection {
    private final double centerX, centerY, worldSize;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.worldSize = 256 * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
        double[] center = toWorld(camera.target);
        this.centerX = center[0];
        this.centerY = center[1];
    }

    private double[] toWorld(LatLng point) {
        double sinLat = Math.sin(Math.toRadians(point.latitude));
        sinLat = Math.max(-0.9999, Math.min(0.9999, sinLat));
        double x = (point.longitude + 180) / 360 * worldSize;
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    public Point toScreenLocation(LatLng point) {
        double[] world = toWorld(point);
        return new Point((int) Math.round(width / 2.0 + world[0] - centerX),
                (int) Math.round(height / 2.0 + world[1] - centerY));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + point.x - width / 2.0;
        double y = centerY + point.y - height / 2.0;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / worldSize * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreenLocation(new Point(0, 0)), fromScreenLocation(new Point(width, height)));
    }
}
