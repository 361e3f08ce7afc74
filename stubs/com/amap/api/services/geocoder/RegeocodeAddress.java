// Stand-in for AMap's search SDK (com.amap.api.services.geocoder): the address of a point.
package com.amap.api.services.geocoder;

/** The township always occurs inside the formatted address. */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String township;
    private final String building;

    public RegeocodeAddress(String formatAddress, String township, String building) {
        this.formatAddress = formatAddress;
        this.township = township;
        this.building = building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getTownship() {
        return township;
    }

    public String getBuilding() {
        return building;
    }
}
