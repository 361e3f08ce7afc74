/*
 * Shows a single destination on an AMap map view and plans routes to it. onCreateView inflates the
 * layout once, shows the distance label with the stored address, and calls initMap. initMap builds
 * the map, route search and destination marker only the first time, so setDestination must be
 * called before the view is created if the marker is to use those coordinates. Location fixes set
 * the start point and a long press sets the end point. A click then runs an asynchronous bus,
 * drive or walk search, and its callback draws the first returned path.
 */
package com.fennetra.jqb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLongClickListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.BusRouteOverlay;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.fennetra.jqb.model.Station;
import com.fennetra.jqb.util.CoordinateConverter;

public class StationMapFragment extends BaseBackFragment implements View.OnClickListener, AMapLocationListener,
        InfoWindowAdapter, OnCameraChangeListener, OnInfoWindowClickListener, OnMapClickListener, OnMapLongClickListener, OnMarkerClickListener,
        LocationSource, RouteSearch.OnRouteSearchListener {
    /**
     * 地图相关变量
     */
    private View rootView; //地图界面根布局
    /**
     * Created together with rootView in the first onCreateView and reused afterwards; null means
     * the layout has not been inflated yet.
     */
    private MapView mapView; //显示地图
    /**
     * Null until initMap runs; initMap uses it as its run-once guard.
     */
    private AMap aMap;
    private UiSettings uiSettings; //定义一个UiSettings对象
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener locationListener; //定位请求
    /**
     * Created lazily in activate; deactivate stops and destroys it and resets it to null, so a
     * later activate builds a new one.
     */
    public AMapLocationClient locationClient = null;  //定位发起端
    public AMapLocationClientOption locationClientOption = null;  //定位参数
    /**
     * Read from the camera in initMapUi, after initMap has zoomed to 12.
     */
    private float mapZoom; //地图的zoom值
    /**
     * Set by setStation; onMapClick opens navigation only when it is non-null.
     */
    Station station;
    /**
     * 路线相关
     */
    private RouteSearch routeSearch;
    private BusRouteResult busRouteResult;// 公交模式查询结果
    private DriveRouteResult driveRouteResult;// 驾车模式查询结果
    private WalkRouteResult walkRouteResult;// 步行模式查询结果
    /**
     * Filled from each successful location fix and null until the first one.
     */
    private LatLonPoint startPoint = null;// 起点
    /**
     * Set by a long press; onClick does nothing while it is null.
     */
    private LatLonPoint endPoint = null;// 终点
    private int busRouteMode = 0;// 公交默认模式
    private int driveRouteMode = 0;// 驾车默认模式
    private int walkRouteMode = 0;// 步行默认模式
    /**
     * searchRoute picks the query from this value; any value other than 1, 2 or 3 sends no
     * request.
     */
    private int routeType = 2;// 1代表公交模式，2代表驾车模式，3代表步行模式
    /**
     * Dismissed by each route callback through dismissProgressDialog, which skips the call while
     * it is null.
     */
    private ProgressDialog progressDialog = null;// 路线搜索显示进度条
    /**
     *计算距离
     */
    private String address="";
    /**
     * Stays -1 until setDestination supplies coordinates; initMapUi places the marker at whatever
     * values are present when it runs.
     */
    private double destLat=-1;
    private double destLng=-1;
    private TextView distanceText;

    /**
     * 显示地图
     */
    private void initMap() {
        // Guarded by aMap, so reusing the same MapView on a later onCreateView does not register
        // listeners or add the marker again.
        if (aMap == null) {
            aMap = mapView.getMap(); //获取地图
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            uiSettings = aMap.getUiSettings();
            initListeners();
            initOptions();
            // searchRoute uses routeSearch directly, so this must have run before any click
            // triggers a search.
            initRouteSearch(); //初始化RouteSearch对象，并设置监听
            initMapUi(); //更新地图UI
        }
    }

    private void initOptions() {
    }

    private void initListeners() {
    }

    //初始化RouteSearch对象，并设置监听
    private void initRouteSearch() {
        routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(StationMapFragment.this);
    }

    /**
     * 更新地图UI
     */
    private void initMapUi() {
        // Taken after the zoom-to-12 step in initMap, so it starts at that level.
        mapZoom = aMap.getCameraPosition().zoom;
        MyLocationStyle myLocationStyle = new MyLocationStyle(); //定义一个地图上的定位样式
        aMap.setOnMapClickListener(this); //设置地图的点击事件
        aMap.setOnMapLongClickListener(this);
        aMap.setOnCameraChangeListener(this); //设置地图移动事件
        uiSettings.setScaleControlsEnabled(true); //显示比例尺
        // 自定义系统定位蓝点
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.station_loc));
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle); // 将自定义的 myLocationStyle 对象添加到地图上

        uiSettings.setZoomControlsEnabled(false); //不显示缩放按钮
        uiSettings.setAllGesturesEnabled(false); //不能进行全部操作，比如拖动等

        uiSettings.setLogoPosition(2);//设置logo显示位置
        // Registers this fragment as the location source whose activate and deactivate start and
        // stop the AMap client.
        aMap.setLocationSource(this); // 设置定位监听
        uiSettings.setMyLocationButtonEnabled(false); //定位按钮不显示
        aMap.setMyLocationEnabled(false); // 隐藏定位层
        // Uses the destination fields as they are now; with the defaults the marker sits at (-1,
        // -1).
        LatLng latLng = new LatLng(destLat, destLng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.perspective(true);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.station_loc));

        Marker makerLocation = aMap.addMarker(markerOptions);
        // changeLatLng only recentres the camera on the marker and keeps the zoom set in initMap.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(makerLocation.getPosition()));
    }

    /**
     * 隐藏进度条
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //路径搜索
    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        // One FromAndTo is shared by whichever query type is built below.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // With the default routeType of 2, the drive branch runs.
        if (routeType == 1) {

            // 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(
                    fromAndTo, busRouteMode, "北京", 0);
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == 2) {// 驾车路径规划
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, driveRouteMode, null,
                    null, "");
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == 3) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
                    fromAndTo, walkRouteMode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }

    public void setStation(Station station) {
        this.station = station;
    }
    /**
     * Only stores the values. The label picks up the name on the next onCreateView, but the marker
     * is placed once in initMapUi, so a later call does not move it.
     */
    public void setDestination(String name,double lat,double lng){
        this.address=name;
        this.destLat=lat;
        this.destLng=lng;
    }

    @Override
    protected boolean isBackHandled() {
        // Returning false leaves back handling to the default path of the base class.
        return false;
    }

    //激活定位
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but the client is built and started only when
        // none exists yet.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity()); //定位器
            locationClientOption = new AMapLocationClientOption(); //定位参数
            locationClient.setLocationListener(this); //设置定位
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置高精度定位模式
            locationClient.setLocationOption(locationClientOption); //设置定位参数
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        // Stopped before onDestroy so the client ends updates before it is released; the null
        // reset below lets activate recreate it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null from both adapter methods leaves the map's default info window in place.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        dismissProgressDialog();
        // Only errorCode 0 with at least one path draws anything; other outcomes just dismiss the
        // dialog.
        if (errorCode == 0) {//返回结果成功
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                busRouteResult = result;
                // Only the first returned path is drawn.
                BusPath busPath = busRouteResult.getPaths().get(0);
                // clear removes every marker and overlay, including the destination marker and any
                // long-press markers.
                aMap.clear();
                BusRouteOverlay busRouteOverlay = new BusRouteOverlay(
                        getActivity(), StationMapFragment.this.aMap, busPath,
                        busRouteResult.getStartPos(),
                        busRouteResult.getTargetPos());
                // removeFromMap runs before addToMap so nothing this overlay drew earlier is
                // doubled, then zoomToSpan fits the camera to the route.
                busRouteOverlay.removeFromMap();
                busRouteOverlay.addToMap();
                busRouteOverlay.zoomToSpan();
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 按钮的点击事件。
     *
     * @param v
     *            点击的View对象
     */
    @Override
    public void onClick(View v) {
        // A click before any long press is ignored; startPoint can still be null here if no
        // location fix has arrived.
        if (endPoint!=null) {
            searchRoute(startPoint,endPoint);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only on the first call; later calls reuse rootView and mapView and return the
        // same hierarchy.
        if (null == mapView) {
            rootView = inflater.inflate(R.layout.sta_addr_map_frag,
                    null);
            mapView = (MapView) rootView.findViewById(R.id.map1);
            distanceText=(TextView)rootView.findViewById(R.id.disdance);
        }
        // Refreshed on each call, so an address set between view creations is shown.
        distanceText.setText(getString(R.string.distance)+address);
        // mapView.onCreate runs on every call, while initMap builds the map only once because aMap
        // stays set.
        mapView.onCreate(savedInstanceState);
        initMap();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after the base destroy so the map view releases its resources with the
        // fragment.
        mapView.onDestroy();
    }

    /**
     * 驾车结果回调
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissProgressDialog();
        // Same flow as the bus callback: on errorCode 0 with paths, the map is cleared and the
        // first drive path is drawn.
        if (errorCode == 0) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                driveRouteResult = result;
                DrivePath drivePath = driveRouteResult.getPaths()
                        .get(0);
                aMap.clear();
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        getActivity(), aMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos());
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are dropped while no map listener is attached, which is before activate or after
        // deactivate.
        if (locationListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(aMapLocation);
                // Each good fix replaces the start point, converted from the fix's latitude and
                // longitude into a LatLonPoint for route queries.
                startPoint=CoordinateConverter.toLatLonPoint(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()));

            } else {
                // A non-zero error code is only logged with its code and text; startPoint keeps
                // its previous value.
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Without a station, clicks do nothing; otherwise NavActivity opens with the station as
        // the "station" extra.
        if(station==null)return;
        Intent intent=new Intent(getActivity(),NavActivity.class);
        // putExtra accepts Station only as a Parcelable or Serializable, so Station has to remain
        // one of those.
        intent.putExtra("station",station);
        startActivity(intent);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_blue));
        markerOption.title("目的地");
        markerOption.position(latLng);
        markerOption.visible(true);
        markerOption.draggable(false);
        // Each long press adds another marker, but only the latest position is kept as endPoint.
        endPoint= CoordinateConverter.toLatLonPoint(markerOption.getPosition());
        aMap.addMarker(markerOption);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker click behaviour.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the fragment's pause, resume and save-state calls forwarded to manage its
        // rendering and state.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 步行结果回调
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        dismissProgressDialog();
        // Same flow as the other route callbacks: on errorCode 0 with paths, the map is cleared
        // and the first walk path is drawn.
        if (errorCode == 0) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                walkRouteResult = result;
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                aMap.clear();
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                        getActivity(), aMap, walkPath,
                        walkRouteResult.getStartPos(),
                        walkRouteResult.getTargetPos());
                walkRouteOverlay.removeFromMap();
                walkRouteOverlay.addToMap();
                walkRouteOverlay.zoomToSpan();
            }
        }
    }
}
