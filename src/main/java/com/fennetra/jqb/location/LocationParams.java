/*
 * Holds the five location values of a request as strings, unparsed and unchecked: the constructor
 * sets them once, the fields are final, and only the getters read them back.
 */
package com.fennetra.jqb.location;

/**
 * Location parameters of a request: latitude, longitude, horizontal accuracy, vertical accuracy,
 * altitude; each may be null.
 */
public class LocationParams {
    private final String latitude;
    private final String longitude;
    private final String horizontalAccuracy;
    private final String verticalAccuracy;
    private final String altitude;

    /**
     * Arguments are positional and all strings, so swapping two, such as latitude and longitude,
     * still compiles.
     */
    public LocationParams(String latitude, String longitude, String horizontalAccuracy, String verticalAccuracy, String altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.altitude = altitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public String getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public String getAltitude() {
        return altitude;
    }
}
