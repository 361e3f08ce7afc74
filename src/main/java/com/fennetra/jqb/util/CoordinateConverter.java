/*
 * Converts between com.amap.api.maps LatLng and com.amap.api.services LatLonPoint, copying
 * latitude and longitude unchanged in both directions.
 */
package com.fennetra.jqb.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 定位坐标转换
 */
public class CoordinateConverter {

    // 经纬度转坐标
    public static LatLng toLatLng(LatLonPoint o) {
        return new LatLng(o.getLatitude(), o.getLongitude());
    }

    // 坐标转经纬度
    public static LatLonPoint toLatLonPoint(LatLng o) {
        return new LatLonPoint(o.latitude, o.longitude);
    }
}
