/*
 * Turns an Android Location into LocationParams of strings, using null for each value the fix
 * lacks.
 */
package com.fennetra.jqb.location;

import android.location.Location;

public class LocationConverter {
    public static final LocationParams convert(Location location) {
        if (location == null) {
            // A null location yields params with all five values null.
            return new LocationParams(null, null, null, null, null);
        } else {
            // A coordinate of exactly 0.0 counts as absent and becomes null; the fourth argument
            // below is null in both branches.
            String latitude = location.getLatitude() != 0.0 ? String.valueOf(location.getLatitude()) : null;
            String longitude = location.getLongitude() != 0.0 ? String.valueOf(location.getLongitude()) : null;
            String horizontalAccuracyMeters = location.hasAccuracy() ? String.valueOf(location.getAccuracy()) : null;
            String altitude = location.hasAltitude() ? String.valueOf(location.getAltitude()) : null;
            return new LocationParams(latitude, longitude,horizontalAccuracyMeters, null, altitude);
        }
    }
}
