/*
 * Shows a list of stations as markers on an AMap map, finds the device position once, and asks for
 * a driving route from there to the selected station. When the route answer arrives, it draws the
 * route and fills a detail panel with the station's name, price, promotion, busy status and
 * rounded distance. setStations must be called before the view is first created, because view
 * creation sets up the map and builds a marker for each station. The location callback, marker
 * clicks and the route callback share three fields: myLocation, targetPoint and selectedIndex.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.Station;
import com.fennetra.jqb.util.CoordinateConverter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Acts as the map's location source, info window adapter and listener for camera, click, load and
 * marker events, and receives route search results, so all map callbacks land on this one object.
 */
public class MapFragment extends Fragment implements AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
        LocationSource, RouteSearch.OnRouteSearchListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;

    private View rootView;
    private MapView mapView;
    private UiSettings uiSettings;
    private View spareView;
    private RelativeLayout markInfoLayout;
    private ImageView fabIcon;
    private LinearLayout fabRelLayout;
    private Button nextButton, previousButton;
    private TextView distanceTv;
    private ImageView locationIcon;
    private RadioGroup infoRadioGroup;
    private Marker infoMarker;
    private ArrayList<Marker> markers;
    private Marker addedMarker;
    TextView staNameTv;
    private TextView gasPriceTv;
    private TextView busyStatusTv;
    private TextView promotionTv;
    private RelativeLayout staDetailLayout;
    private LinearLayout navLayout;
    private CoordinatorLayout coordinatorLayout;
    private FrameLayout mainFrame;
    private int screenWidth, screenHeight;
    private float loadedZoom, initZoom;

    /**
     * Position in stations of the station whose details the panel shows; -1 means none.
     * onDriveRouteSearched reads it, so it must be valid before a route answer arrives.
     */
    int selectedIndex = -1;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private LatLng defaultCenter = new LatLng(36.061, 103.834);
    /**
     * Set by the first successful location fix; stays null until then, and refreshMarkers only
     * starts a route search once it is set.
     */
    LatLonPoint myLocation = null;
    /**
     * End point of the next route search: the first station after refreshMarkers, or the clicked
     * marker's position.
     */
    LatLonPoint targetPoint = null;

    private ArrayList<MarkerOptions> markerOptionsCache = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionsBuffer = new ArrayList<>();
    ArrayList<MarkerOptions> extraMarkerOptions = new ArrayList<>();
    ArrayList<MarkerOptions> spareMarkerOptions = new ArrayList<>();

    AMap aMap;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;
    DrivingRouteOverlay routeOverlay;
    private int routeMode = RouteSearch.DrivingDefault;
    private int travelMode = 2; // 2 selects a driving route search

    ArrayList<Station> stations = null;

    /**
     * Whether the package manager knows the app.
     */
    boolean isAppInstalled(String packageName) {
        // getPackageInfo with flags 0 throws NameNotFoundException for an unknown package, which
        // is turned into false.
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Runs the setup only once; later calls after the view is recreated keep the existing map
        // object and its listeners.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(16));
            setupMap();
        }
    }


    private void initRouteSearch() {
        // Must run before any searchDriveRoute call, which is why onCreate calls it first.
        routeSearch = new RouteSearch(this.getActivity());
        routeSearch.setRouteSearchListener(this);
    }

    private void setupMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.station_loc));
        // The transparent stroke and fill hide the accuracy circle, so only the location icon is
        // drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setInfoWindowAdapter(this);
        uiSettings.setZoomControlsEnabled(false);
        // Together with setMyLocationEnabled(true), this makes the map drive activate and
        // deactivate on this fragment.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);
        // This later call decides the final state, so the zoom controls end up shown.
        uiSettings.setZoomControlsEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        // Read after the zoom-16 move in initMap, so it records that starting zoom.
        initZoom = aMap.getCameraPosition().zoom;
        JqbApplication application = (JqbApplication) getActivity().getApplication();
        refreshMarkers();
    }

    public void refreshMarkers() {

        // Rebuilds all markers from stations, which must be non-null when aMap exists. clear()
        // also removes any drawn route.
        if (aMap != null) {
            aMap.clear();
            // The earlier selection goes with the old markers; it is set again below.
            selectedIndex = -1;
            ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
            int i = 0;
            for (Station sta : stations) {
                // Coordinates are stored as strings; a value that is not a number makes
                // parseDouble throw and stops the rebuild.
                LatLng staPos = new LatLng(Double.parseDouble(sta.getLatgd()), Double.parseDouble(sta.getLongd()));

                markerOptions.add(new MarkerOptions()
                        .position(staPos)
                        .title(sta.getSname())
                        .snippet(String.valueOf(i))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.station_loc)));
                i++;
            }
            markers = new ArrayList<>();
            for (int k = 0; k < markerOptions.size(); k++) {
                // The marker at selectedIndex is skipped. selectedIndex was cleared above, so every
                // station gets a marker.
                if (selectedIndex != k) {
                    addedMarker = aMap.addMarker(markerOptions.get(k));
                    markers.add(addedMarker);
                }
            }
            // With an empty list, no marker is added, targetPoint keeps its old value and
            // selectedIndex stays -1.
            if (stations.size() != 0) {
                targetPoint = new LatLonPoint(Double.parseDouble(stations.get(0).getLatgd()), Double.parseDouble(stations.get(0).getLongd()));
                // Without a fix yet, the route is requested later from onLocationChanged, using
                // this targetPoint.
                if (myLocation != null) {
                    searchDriveRoute(myLocation, targetPoint);
                }
                // Set after the search is started; the answer comes back through
                // onDriveRouteSearched, where it picks the first station's details.
                selectedIndex = 0;
            }

        }
    }

    /**
     * Fills the title, snippet and snippetw text views of an inflated info view. The marker's
     * title goes into the snippetw view in black, while the other two views get fixed text.
     */
    public void bindInfoView(Marker marker, View view) {
        String title = marker.getTitle();

        TextView titleText = ((TextView) view.findViewById(R.id.title));
        TextView snippetOrigin = ((TextView) view.findViewById(R.id.snippet));
        TextView snippetWorld = ((TextView) view.findViewById(R.id.snippetw));

        String snippet = marker.getSnippet();
        // When the title or snippet is missing, only the title view is cleared and the other two
        // views keep their layout defaults.
        if (title != null && snippet != null) {
            SpannableString titleSS = new SpannableString(title);
            titleSS.setSpan(new ForegroundColorSpan(Color.BLACK), 0, titleSS
                    .length(), 0);
            titleText.setTextSize(15);
            titleText.setText("查看详情");

            SpannableString snippetSS = new SpannableString(snippet);
            snippetSS.setSpan(new ForegroundColorSpan(Color.BLUE), 0,
                    snippetSS.length(), 0);
            snippetWorld.setText(titleSS);
            snippetWorld.setTextSize(12);
            snippetWorld.setTextColor(Color.BLUE);

            SpannableString snippetSS2 = new SpannableString("六道湾");
            snippetSS2.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                    snippetSS2.length(), 0);
            snippetOrigin.setTextSize(10);
            snippetOrigin.setText(snippetSS2);
        } else {
            titleText.setText("");
        }

    }


    /**
     * Builds a start-to-end pair and starts an asynchronous driving query; the result comes back
     * through onDriveRouteSearched. Only travelMode 2 starts a search, and any other value makes
     * this a no-op.
     */
    public void searchDriveRoute(LatLonPoint myLocaPoint, LatLonPoint targetPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                myLocaPoint, targetPoint);
        if (travelMode == 2) {
            // The query passes no pass-by points, no avoid areas and an empty avoid road, using
            // routeMode as the driving strategy.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, routeMode, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        }


    }


    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up on the
     * next refreshMarkers.
     */
    public void setStations(ArrayList<Station> stas) {
        stations = stas;
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // Creates one high-accuracy client per activation; a second activate while a client exists
        // only replaces the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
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
        // Clearing the field lets the next activate build a new client, since the old one was
        // destroyed.
        locationClient = null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        View infoContent = null;
        // Returns null unless the custom-contents radio button is checked; otherwise it inflates
        // custom_info_contents and fills it through bindInfoView.
        if (infoRadioGroup.getCheckedRadioButtonId() == R.id.custom_info_contents) {
            infoContent = getActivity().getLayoutInflater().inflate(
                    R.layout.custom_info_contents, null);
            bindInfoView(marker, infoContent);
        }
        return infoContent;

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Always inflates a new custom_info_window view and fills it through bindInfoView.
        View infoContent = getActivity().getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        bindInfoView(marker, infoContent);
        return infoContent;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng myLocation = ((JqbApplication) getActivity().getApplication()).getLocation();
        float zoomOfMine = aMap.getCameraPosition().zoom;
        if (cameraPosition.equals(myLocation)) {
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The route search object is created here so it exists before the view setup below can
        // trigger a search.
        initRouteSearch();
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreations, so finding views, wiring listeners
        // and setting up the map happen only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_map, null);
            mapView = (MapView) rootView.findViewById(R.id.map);

            spareView = inflater.inflate(R.layout.fragment_map, null);
            markInfoLayout = (RelativeLayout) rootView.findViewById(R.id.markinfo);
            // These views belong to the host activity's layout, not this fragment's, so the
            // activity must already hold them.
            fabIcon = (ImageView) getActivity().findViewById(R.id.fab);
            fabRelLayout = (LinearLayout) getActivity().findViewById(R.id.fabrel);
            nextButton = (Button) rootView.findViewById(R.id.next);
            previousButton = (Button) rootView.findViewById(R.id.previous);
            distanceTv = (TextView) rootView.findViewById(R.id.distanceTv);
            staNameTv = (TextView) rootView.findViewById(R.id.staName);
            gasPriceTv = (TextView) rootView.findViewById(R.id.gasPriceTv);
            busyStatusTv = (TextView) rootView.findViewById(R.id.busyStatusTv);
            promotionTv = (TextView) rootView.findViewById(R.id.promotionTv);
            locationIcon = (ImageView) rootView.findViewById(R.id.locaionIcon);
            staDetailLayout = (RelativeLayout) rootView.findViewById(R.id.sta_detail);
            staDetailLayout.setOnClickListener(new MapStationClickListener(this));
            staNameTv.setOnClickListener(new MapStationInfoClickListener(this));
            navLayout = (LinearLayout) rootView.findViewById(R.id.nav);
            previousButton.setOnClickListener(new MapPreviousStationClickListener(this));
            locationIcon.setOnClickListener(new MapLocateClickListener(this));
            nextButton.setOnClickListener(new MapNextStationClickListener(this));
            navLayout.setOnClickListener(new MapNavigationMenuClickListener(this));
            coordinatorLayout = (CoordinatorLayout) getActivity().findViewById(R.id.coor);
            mainFrame = (FrameLayout) getActivity().findViewById(R.id.mainframe);

            // The MapView must get onCreate before initMap asks it for its map.
            mapView.onCreate(savedInstanceState);

            initMap();
        } else {
            // A view can have only one parent, so the kept view is removed from its old container
            // before being returned again.
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
        }
        // Screen size is read again on every view creation; getContext() must be an Activity for
        // the cast to hold.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override

    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only error code 0 with at least one path is handled; any other answer leaves the map and
        // panel as they were.
        if (errorCode == 0) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Only the first path of the result is drawn and measured.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    // A route drawn by an earlier answer is taken off first.
                    if (routeOverlay != null) {
                        routeOverlay.removeFromMap();
                    }
                    routeOverlay = new DrivingRouteOverlay(getActivity(), aMap, drivePath,
                            driveRouteResult.getStartPos(), driveRouteResult
                            .getTargetPos());
                    routeOverlay.addToMap();
                    routeOverlay.zoomToSpan();
                    routeOverlay.setNodeIconVisibility(false);
                    // Going through the string form turns the float distance into the double it
                    // prints as, instead of the wider binary value a plain widening would give.
                    Double dis = Double.parseDouble(String.valueOf(result.getPaths().get(0).getDistance()));
                    double realDis;
                    // Metres to kilometres, rounded half-up to two places. For example, 1500 gives
                    // 1.5 and is shown as "<1.5km", while 2468 gives 2.47.
                    realDis = new BigDecimal(dis / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    distanceTv.setTextSize(14);
                    // Uses the selected station, not the route's end point, so selectedIndex has
                    // to match the searched station.
                    staNameTv.setText(stations.get(selectedIndex).getSname());
                    gasPriceTv.setText("\uFFE5" + stations.get(selectedIndex).getGprice());
                    promotionTv.setText(stations.get(selectedIndex).getCoupondesc());
                    // Status "0", "1" and "2" map to three string resources; an empty or other
                    // value leaves the previous text in place.
                    if (!stations.get(selectedIndex).getBusystatus().equals("")) {
                        if (stations.get(selectedIndex).getBusystatus().equals("0"))
                            busyStatusTv.setText(getString(R.string.busy_lever_0));
                        else if (stations.get(selectedIndex).getBusystatus().equals("1"))
                            busyStatusTv.setText(getString(R.string.busy_lever_1));
                        else if (stations.get(selectedIndex).getBusystatus().equals("2"))
                            busyStatusTv.setText(getString(R.string.busy_lever_2));
                    }
                    distanceTv.setText("<" + realDis + "km");
                }
            }
        }
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        // Nothing opens before a station has been selected; otherwise the selected station is sent
        // to WebStaActivity as the "station" extra.
        if (selectedIndex == -1 || stations.get(selectedIndex) == null) return;
        Intent webStaIntent = new Intent();
        webStaIntent.setClass(getActivity(), WebStaActivity.class);
        webStaIntent.putExtra("station", stations.get(selectedIndex));
        startActivity(webStaIntent);

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Events after deactivate, or while no listener is set, are ignored.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // The fix is passed through CoordinateConverter before it is used as a route
                // start.
                myLocation = CoordinateConverter.toLatLonPoint(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                searchDriveRoute(myLocation, targetPoint);
                // Stopping after the first good fix makes locating one-shot; the route then stays
                // tied to that position.
                deactivate();
            } else {
                // A failed fix is only logged with its code and text; the client keeps running, so
                // a later callback can still succeed.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes the info window of infoMarker if one is open.
        if (infoMarker != null && infoMarker.isInfoWindowShown()) {
            infoMarker.hideInfoWindow();
        }
    }

    @Override
    public void onMapLoaded() {
        // Kept apart from initZoom, since the map may change zoom between setup and the end of
        // loading.
        loadedZoom = aMap.getCameraPosition().zoom;
    }

    // if the mark is clicked.----------------------------------------------------------------------
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Drops the old route first, so no line is left while the new search is pending.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        targetPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
        staNameTv.setText(marker.getTitle());
        // Reads back the index written into the snippet by refreshMarkers, so a marker made
        // elsewhere with a non-numeric snippet would throw here.
        selectedIndex = Integer.parseInt(marker.getSnippet());
        searchDriveRoute(myLocation, targetPoint);
        // Returning true marks the click as handled, so the map does not run its default marker
        // action.
        return true;
    }

    @Override
    public void onPause() {
        mapView.setVisibility(View.VISIBLE);
        super.onPause();
        mapView.onPause();
        // Stops locating when the fragment pauses, also releasing the location client.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.setVisibility(View.VISIBLE);
        mapView.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {
    }
}
