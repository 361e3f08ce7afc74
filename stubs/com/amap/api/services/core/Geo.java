// Part of the stand-in for AMap's search SDK (com.amap.api.services): the arithmetic its answers are
// computed with, and the main-looper hand-off of its callbacks.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class Geo {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Geo() {
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The point reached from start after the given metres on the given bearing (degrees from north). */
    public static LatLonPoint offset(LatLonPoint start, double metres, double bearingDeg) {
        double d = metres / EARTH_RADIUS_M, b = Math.toRadians(bearingDeg);
        double lat1 = Math.toRadians(start.getLatitude()), lon1 = Math.toRadians(start.getLongitude());
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b));
        double lon2 = lon1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        return new LatLonPoint(Math.toDegrees(lat2), (Math.toDegrees(lon2) + 540) % 360 - 180);
    }

    /** Runs the callback later on the main looper, as the search SDK answers asynchronously. */
    public static void answer(Runnable callback) {
        MAIN.post(callback);
    }
}
