// Stand-in for AMap's search SDK (com.amap.api.services.geocoder), whose servers can't be had: answers
// are computed from the query, with result code 0, on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Geo;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reverse geocoding names the point itself: the township is the 0.01 degree cell the point lies in
 * ("N43.90 E87.55"), the building the point to five places, and the formatted address is township
 * then building. Forward geocoding reads a point written in the name (two numbers, as "43.9,87.5" or
 * the township form) or else derives a stable point from the text; an empty name finds nothing.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** Result code of a query without a point. */
    public static final int CODE_INVALID_QUERY = 1;

    private static final Pattern TWO_NUMBERS = Pattern.compile("([NS])?\\s*(-?\\d+(?:\\.\\d+)?)[^\\d-]+?([EW])?\\s*(-?\\d+(?:\\.\\d+)?)");

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        Geo.answer(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                LatLonPoint point = query == null ? null : query.getPoint();
                if (point == null) {
                    target.onRegeocodeSearched(null, CODE_INVALID_QUERY);
                    return;
                }
                String township = name(point, "%.2f");
                String building = name(point, "%.5f");
                target.onRegeocodeSearched(new RegeocodeResult(
                        new RegeocodeAddress(township + " " + building, township, building)), 0);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        Geo.answer(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
                String name = query == null || query.getLocationName() == null ? "" : query.getLocationName().trim();
                if (name.length() > 0) {
                    LatLonPoint point = parse(name);
                    if (point == null) {
                        point = derive(name + "|" + query.getCity());
                    }
                    String city = query.getCity() == null ? "" : query.getCity();
                    found.add(new GeocodeAddress(city + name, point));
                }
                target.onGeocodeSearched(new GeocodeResult(query, found), 0);
            }
        });
    }

    private static String name(LatLonPoint point, String format) {
        double lat = point.getLatitude(), lon = point.getLongitude();
        return (lat < 0 ? "S" : "N") + String.format(Locale.US, format, Math.abs(lat)) + " "
                + (lon < 0 ? "W" : "E") + String.format(Locale.US, format, Math.abs(lon));
    }

    private static LatLonPoint parse(String name) {
        Matcher m = TWO_NUMBERS.matcher(name);
        if (!m.find()) {
            return null;
        }
        double lat = Double.parseDouble(m.group(2)) * ("S".equals(m.group(1)) ? -1 : 1);
        double lon = Double.parseDouble(m.group(4)) * ("W".equals(m.group(3)) ? -1 : 1);
        return Math.abs(lat) <= 90 && Math.abs(lon) <= 180 ? new LatLonPoint(lat, lon) : null;
    }

    /** A point spread by the text's hash over latitudes 20..50 and longitudes 75..135. */
    private static LatLonPoint derive(String text) {
        int hash = text.hashCode();
        double a = ((hash >>> 16) & 0xffff) / 65536.0, b = (hash & 0xffff) / 65536.0;
        return new LatLonPoint(20 + 30 * a, 75 + 60 * b);
    }
}
