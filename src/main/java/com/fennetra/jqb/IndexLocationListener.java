/*
 * Handles each fix from the AMap location client for the index page. A fix with error code 0
 * stores its coordinates as both the fragment's current and target position and starts an
 * asynchronous reverse-geocode of that point. Loading the station list is left to the geocode
 * reply. A null fix, or one with an error, marks location as failed and loads the station list at
 * once.
 */
package com.fennetra.jqb;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.text.SimpleDateFormat;
import java.util.Date;

class IndexLocationListener implements AMapLocationListener {
    final IndexFragment fragment;

    /**
     * 定位监听
     */
    IndexLocationListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        // The null check comes first, so getErrorCode is never called on a missing fix.
        if (null != loc && loc.getErrorCode() == 0) {
            //解析定位结果
            StringBuilder sb = new StringBuilder();
            int locationType = loc.getLocationType();
            double latitude = loc.getLatitude();
            double longitude = loc.getLongitude();
            double accuracy = loc.getAccuracy();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(loc.getTime());
            String dateStr = format.format(date);
            String address = loc.getAddress();

            //国家信息
            String country = loc.getCountry();
            //省信息
            String province = loc.getProvince();
            //城市信息
            String city = loc.getCity();
            //城区信息
            String district = loc.getDistrict();
            //街道信息
            String roadStr = loc.getRoad();
            String poiName = loc.getPoiName();
            //城市编码
            String cityCode = loc.getCityCode();
            //地区编码
            loc.getAdCode();

            //保存经度、纬度信息
            fragment.currentLat = latitude;
            fragment.currentLng = longitude;

            // The target starts equal to the device position; IndexLocationClickListener hands the
            // target to LocationActivity.
            fragment.targetLat  = latitude;
            fragment.targetLng = longitude;

            // Searches a 200 m radius around the fix, with coordinates given in the AMap system
            // ("autonavi"). The reply arrives later on the listener of fragment.geocodeSearch, so
            // nothing here waits for it.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200.0F, "autonavi");
            fragment.geocodeSearch.getFromLocationAsyn(query);

            sb.append("定位方式：" + locationType + "\n");
            sb.append("维度：" + latitude + "\n");
            sb.append("经度：" + longitude + "\n");
            sb.append("精度信息：" + accuracy + "\n");
            sb.append("定位时间：" + dateStr + "\n");
            sb.append("地址：" + address + "\n");
            sb.append("国家：" + country + "\n");
            sb.append("省：" + province + "\n");
            sb.append("市：" + city + "\n");
            sb.append("区：" + district + "\n");
            sb.append("街道：" + roadStr + "\n");
            sb.append("城市编码：" + poiName + "\n");
            sb.append("地区编码：" + cityCode + "\n");
            sb.append("\n");
            sb.append("定位方式对照表" + "\n");
        } else {

            // A null fix is not logged, but it still counts as a failure below.
            if (null != loc) {
                //解析定位错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + loc.getErrorCode() + ", errInfo:"
                        + loc.getErrorInfo());
            }
            // No geocode request is made on this path, so the station list is loaded here
            // directly.
            fragment.onLocationFailed();
            fragment.showStationList(false);
        }
    }
}
