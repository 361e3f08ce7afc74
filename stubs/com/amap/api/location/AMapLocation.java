// Stand-in for AMap's location SDK (com.amap.api.location): a fix, with an error code (0 = success).
package com.amap.api.location;

import android.location.Location;

/**
 * A position with AMap's extra fields. The stand-in has no address lookup, so the address parts are
 * empty strings.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "";
    private int locationType;

    /** A fix copied from an Android location; error code 0. */
    public AMapLocation(Location location) {
        super(location);
    }

    /** A failed fix: no position, the given non-zero error code. */
    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 for a satellite fix, 2 for any other provider (network, fused, passive). */
    public int getLocationType() {
        return locationType;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getRoad() {
        return "";
    }

    public String getPoiName() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
