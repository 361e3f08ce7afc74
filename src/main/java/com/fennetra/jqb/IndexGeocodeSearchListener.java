/*
 * Turns the reverse-geocode reply for the device position into the address shown in the index
 * fragment's myPosTv. It reports failure through onLocationFailed when the code is not 0 or the
 * reply has no formatted address. In every case it then calls showStationList(false), so the
 * station list loads once per reply. Forward-geocode replies are ignored.
 */
package com.fennetra.jqb;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class IndexGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    final IndexFragment fragment;

    IndexGeocodeSearchListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addr = result.getRegeocodeAddress().getFormatAddress();
                String building = result.getRegeocodeAddress().getBuilding();
                String town = result.getRegeocodeAddress().getTownship();
                // Keeps the address from the township name onward; without the township in it (or
                // without a township) the whole address is kept.
                int start = town == null ? 0 : Math.max(addr.indexOf(town), 0);
                int end = addr.length();
                // For "ProvinceCityTownRoad 1" with township "Town", start is 12, so myPosTv shows
                // "TownRoad 1".
                fragment.myPosTv.setText(addr.substring(start, end));
            } else {
                fragment.onLocationFailed();
            }
        } else {
            fragment.onLocationFailed();
        }
        fragment.showStationList(false);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
}
