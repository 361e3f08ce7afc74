/*
 * Shows one station on the map and draws the driving route to it from the device's first location
 * fix. readIntentExtras reads the station and creates the map view, and initView, which uses both,
 * places the marker, builds the route dialog and makes this activity the map's location source.
 * The map then calls activate, which starts the location client. The first good fix starts an
 * asynchronous route search, and its result draws the path and opens the dialog with the distance.
 * Pausing calls deactivate, which stops and releases the client.
 */
package com.fennetra.jqb;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.model.Station;
import com.fennetra.jqb.util.CoordinateConverter;

import java.math.BigDecimal;

/**
 * Navigation to one station (extra "station"): the station on a map, the driving route from the
 * current fix, and buttons to recentre, call the station and hand off to a map app.
 */
public class NavActivity extends BaseActivity implements AMapLocationListener, LocationSource,
        RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    AMap aMap;
    Station station;
    LatLonPoint targetPoint;
    /**
     * Null until the first successful fix, which is how onLocationChanged knows to request the
     * route only once; it is never reset, so fixes after a pause do not search again.
     */
    LatLonPoint currentLocation;
    Dialog dialog;
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private RouteSearch routeSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nav;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        station = (Station) getIntent().getSerializableExtra("station");
        // Latgd is read as latitude and longd as longitude; a missing station extra or a
        // non-numeric value throws here.
        targetPoint = new LatLonPoint(Double.parseDouble(station.getLatgd()), Double.parseDouble(station.getLongd()));
        mapView = (MapView) findViewById(R.id.nav_map);
        // MapView needs the activity lifecycle forwarded to it, starting with onCreate and the
        // saved state; onResume, onPause, onSaveInstanceState and onDestroy pass on the rest.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(station.getSname());
        findViewById(R.id.nav_locate).setOnClickListener(new NavLocateClickListener(this));
        findViewById(R.id.nav_call).setOnClickListener(new NavCallPhoneClickListener(this));
        findViewById(R.id.nav_go).setOnClickListener(new NavMapSelectClickListener(this));
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_nav_route);
        dialog.findViewById(R.id.nav_dialog_close).setOnClickListener(new NavDismissClickListener(this));
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        LatLng target = CoordinateConverter.toLatLng(targetPoint);
        aMap.addMarker(new MarkerOptions().position(target).title(station.getSname())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.station_loc)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(target));
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.nav));
        aMap.setMyLocationStyle(style);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setLocationSource(this);
        // Because this activity is the location source, enabling my-location makes the map call
        // activate; the built-in locate button was hidden just above.
        aMap.setMyLocationEnabled(true);
    }

    /** Whether the app with this package is installed (the map-app sheet asks before handing off). */
    boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // becomes false.
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // The client is built only while none exists: a second activate just replaces the
        // listener, and after deactivate nulls the client a new one is made.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationListener(this);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /** The first fix becomes the route start; later fixes only move the current location. */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive after deactivate, when the listener is null, are dropped.
        if (locationListener == null || location == null) {
            return;
        }
        if (location.getErrorCode() == 0) {
            locationListener.onLocationChanged(location);
            // Checked before currentLocation is overwritten, so it is true only for the first good
            // fix.
            boolean first = currentLocation == null;
            currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
            if (first) {
                // Searches from the fix to the station with the default driving strategy and no
                // via points, avoided areas or avoided road; the result arrives in
                // onDriveRouteSearched.
                routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(
                        new RouteSearch.FromAndTo(currentLocation, targetPoint), RouteSearch.DrivingDefault, null, null, ""));
            }
        } else {
            Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
        }
    }

    /** Draws the first driving path and shows its length in the route dialog. */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A failed or empty search leaves the map with only the marker and never shows the dialog.
        if (errorCode != 0 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(this, aMap, path, result.getStartPos(), result.getTargetPos());
        overlay.addToMap();
        overlay.zoomToSpan();
        // Metres become kilometres rounded half up to two places: a 12346 m path becomes 12.346
        // and then 12.35.
        double km = new BigDecimal(path.getDistance() / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        ((TextView) dialog.findViewById(R.id.nav_dialog_text)).setText(getString(R.string.nav_route_text, station.getSname(), km));
        dialog.show();
    }

    /**
     * Only driving searches are requested, so the bus and walk callbacks have nothing to do.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and releases the location client while the activity is paused.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        mapView.onDestroy();
    }
}
