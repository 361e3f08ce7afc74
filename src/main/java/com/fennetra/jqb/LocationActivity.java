/*
 * Lets the user pick a place on an AMap map and sends its address and coordinates back to the
 * caller. The map starts at coordinates passed in the intent, or at built-in defaults. After every
 * pan, a draggable marker is pinned to the screen point of the camera target. Each pan or marker
 * drag starts an asynchronous reverse-geocode, whose answer fills the address label and re-enables
 * confirming. Locating is one-shot: the map calls activate, the first good location is forwarded
 * to the map and stored as currentPoint, and deactivate tears the client down, as onPause also
 * does. Tapping the label opens AdressActivity, whose result replaces the marker, and the confirm
 * menu item returns targetPlace, targetPoint and currentPoint under result code 1001.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.menu.ActionMenuItemView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.CoordinateConverter;
import com.fennetra.jqb.util.NetworkUtil;

/**
 * Serves as its own listener for map, camera, marker, location and geocode callbacks, so every
 * callback reads and updates the fields below in place.
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    private MapView mapView;
    AMap             aMap;
    private ImageView locationIcon;
    private TextView  positionText;
    private float     zoomLevel;     //缩放级别
    private Point     screenPoint;
    /**
     * Non-null only between activate and deactivate; activate relies on the null check to avoid
     * starting a second client.
     */
    public  AMapLocationClient       locationClient  = null;     //定位客户端
    public  AMapLocationClientOption locationOption  = null;     //定位客户端参数
    /**
     * Formatted address from the latest successful reverse-geocode; confirming requires it to be
     * non-empty.
     */
    private String                   targetPlace     = "";           //目标地址
    /**
     * Device position from the first good location; stays null if none arrived, and is returned
     * that way on confirm.
     */
    LatLonPoint currentPoint = null;
    private LatLonPoint  tempPoint   = null;
    private int          errorCount  = 0;
    private int          retryCount  = 0;
    private int          searchCount = 0;
    private int          locationMode    = 2;
    private ProgressDialog progressDialog = null;
    private LatLng               initialLatLng = null;
    /**
     * Updated on each camera settle and each marker drag; confirming requires it to be non-null.
     */
    private LatLng               selectedLatLng     = null;   //选取地点
    /**
     * Created in configureMap and replaced in onActivityResult; after each pan its pixel position
     * is set to the screen point of the camera target.
     */
    private Marker               centerMarker       = null;
    private int                  markerOffsetX      = 0;
    private int                  markerOffsetY      = 0;
    private int                  screenWidth        = 0;
    int[]         screenSize    = new int[2];
    private DisplayMetrics        displayMetrics                = null;
    protected   GeocodeSearch    geocodeSearch;
    ActionMenuItemView rightTopSureButton;
    /**
     * Map-supplied sink for locations; set in activate, cleared in deactivate, and checked in
     * onLocationChanged so results arriving after deactivation are dropped.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private UiSettings uiSettings;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    @Nullable
    public void onCreate(Bundle bundle) {
        //获取屏幕宽高
        loadScreenMetrics(this);
        //屏幕宽度
        screenSize = NetworkUtil.getScreenSize(this);
        screenWidth = NetworkUtil.getScreenWidth(this);
        super.onCreate(bundle);
        setContentView(R.layout.location);
        this.mapView = (MapView)findViewById(R.id.map2);
        this.locationIcon = (ImageView)findViewById(R.id.locaionIcon);
        this.positionText = (TextView)findViewById(R.id.positionTv);
        // The MapView must receive onCreate with the saved state before initMap calls getMap on
        // it.
        mapView.onCreate(bundle);
        Bundle extras = this.getIntent().getExtras();
        // -1.0 marks a missing extra: both values must differ from it to replace the defaults, so
        // an intent with only one of them keeps both defaults.
        if(extras.getDouble("geolati", -1.0)!=-1.0&&extras.getDouble("geolong", -1.0)!=-1.0)
        {
            defaultLatitude = extras.getDouble("geolati", -1.0);
            defaultLongitude = extras.getDouble("geolong", -1.0);
        }
        // CoordinateConverter turns the service-side LatLonPoint into the map's LatLng type.
        initialLatLng=CoordinateConverter.toLatLng(new LatLonPoint(defaultLatitude,defaultLongitude));
        locationIcon.setOnClickListener(new LocationCameraClickListener(this));
        positionText.setOnClickListener(this);
        this.initMap();
        // Runs after initMap so aMap is set; changeLatLng moves only the centre and keeps the zoom
        // set there.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(initialLatLng));
    }

    /**
     * The aMap null check limits configuration to one pass; the zoom is set before configureMap,
     * which reads it back into zoomLevel.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            uiSettings=aMap.getUiSettings();
            initUiOptions();
            initListeners();
            configureMap();
        }
    }

    private void initUiOptions() {

    }

    protected void initListeners() {
    }

    /**
     * Registers this activity as click, camera, marker-drag, location-source and geocode listener,
     * styles the location dot, and adds the draggable centre marker; setLocationSource followed by
     * setMyLocationEnabled(true) is what leads the map to call activate.
     */
    private void configureMap() {
        zoomLevel = aMap.getCameraPosition().zoom; // 缩放级别
        // 设置定位蓝点的Style
        MyLocationStyle style = new MyLocationStyle();
        // 设置地图单击事件监听
        aMap.setOnMapClickListener(this);
        // 设置地图地图Camera变化事件监听
        aMap.setOnCameraChangeListener(this);
        // 设置marker拖动事件监听器
        aMap.setOnMarkerDragListener(this);
        uiSettings.setScaleControlsEnabled(true);
        // 设置缩放按钮的位置
        uiSettings.setZoomPosition(1);

        style.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.nav));// 设置小蓝点的图标
        // Zero alpha on both stroke and fill hides the accuracy circle, leaving only the nav icon.
        style.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        style.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        style.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(style);
        // Answers to searchAddress queries arrive in onRegeocodeSearched through this listener.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(true);
        aMap.setMyLocationEnabled(true);
        // 添加中心点标记
        centerMarker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.drawable.pos)
                        ))
                        .draggable(true)
        );
    }
    /**
     * 加载屏幕尺寸
     *
     * @param context
     */
    public void loadScreenMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public View getInfoWindow(Marker marker)
    {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker)
    {
        return null;
    }
    /**
     * 逆地址搜索
     *
     * @param latLonPoint
     */
    public void searchAddress(LatLonPoint latLonPoint) {
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    //当地图被长按时执行该方法
    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        // Called repeatedly during a drag, so each movement issues its own reverse-geocode and
        // several answers can be pending at once.
        selectedLatLng = marker.getPosition();
        searchAddress(new LatLonPoint(selectedLatLng.latitude, selectedLatLng.longitude));
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Runs while the camera moves: shows the locating prompt and blocks confirming until a
        // geocode answer arrives.
        positionText.setText(getString(R.string.getGeoLocation));
        positionText.setTextColor(Color.BLACK);
        canSubmit=false;
    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        //region变化拿到中心点，移动marker
        selectedLatLng = cameraPosition.target;
        // Converting the target to pixels and pinning the marker there keeps it over the map
        // centre after the pan; the search then uses the marker's resulting position.
        Point point = aMap.getProjection().toScreenLocation(cameraPosition.target);
        centerMarker.setPositionByPixels(point.x,point.y);
        searchAddress(new  LatLonPoint(centerMarker.getPosition().latitude,centerMarker.getPosition().longitude));
    }
    /**
     * Fallback start coordinates, kept unless the intent supplies both extras.
     */
    double defaultLatitude=43.83454;
    double defaultLongitude=87.23456;
    /**
     * False from any camera move until the next geocode answer; onOptionsItemSelected confirms
     * only while it is true.
     */
    boolean canSubmit = true;
    private LatLonPoint selectedPoint = null;

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built and started only when none
        // exists.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔，并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it so the next activate builds a fresh one; a
        // second call with no client only clears the listener.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 定位回调
     * @param location
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Results with a non-zero error code are only logged; the first good one is forwarded to
        // the map, stored, and ends updates through deactivate.
        if (locationListener != null  && location!=null) {

            if (location != null&& location.getErrorCode() == 0) {
                screenPoint=aMap.getProjection().toScreenLocation(new LatLng(location.getLatitude(),location.getLongitude()));
                // currentPoint holds the device position apart from the picked point, for the
                // confirm result.
                currentPoint=CoordinateConverter.toLatLonPoint(new LatLng(location.getLatitude(),location.getLongitude()));
                locationListener.onLocationChanged(location);
                deactivate();
            } else {
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                // 定位失败
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Request code 100; onActivityResult ignores the request code and switches on the result
        // code instead.
        startActivityForResult(new Intent(this, AdressActivity.class), 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.right_top_sure, menu);
        return true;
    }

    /**
     * 退回数据
     *
     * @param requestCode 请求数据
     * @param resultCode  返回数据
     * @param data        活动数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries an 'address' string and a LatLonPoint under 'reaschpoint'; 101
        // means the pick was cancelled.
        if (data==null){
            return;
        }
        Bundle bundle=data.getExtras();
        switch (resultCode) {
            case 100: //选择地点结束
                if(bundle!=null){
                    String address=bundle.getString("address");
                    LatLonPoint point=bundle.getParcelable("reaschpoint");
                    positionText.setText(address);
                    // The old marker is removed and an azure one is placed at the returned point,
                    // then the camera is centred on it.
                    centerMarker.remove();
                    centerMarker=aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(point.getLatitude(),point.getLongitude()))
                                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                                    .draggable(true)
                    );
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(point.getLatitude(),point.getLongitude())));
                    centerMarker.setPositionByPixels(100, 423);
                    // Red marks an address chosen on the search screen; while the label holds it,
                    // it is neither the prompt literal nor empty, so onRegeocodeSearched does not
                    // overwrite it.
                    positionText.setTextColor(Color.RED);
                    positionText.clearFocus();
                }
                break;
            case 101:   //选择地点取消
                positionText.clearFocus();
                break;
            default:
                break;
        }
    }

    //逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == 0) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Every successful answer overwrites targetPlace, but it is trimmed only when the
                // label is updated below; otherwise it keeps the full formatted address.
                this.targetPlace = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String township=regeocodeResult.getRegeocodeAddress().getTownship();          //区
                // Without the township in the address, the whole address is shown.
                if (township == null || this.targetPlace.indexOf(township) < 0) township = "";
                //获取地址
                if (positionText.getText().toString().equals("正在获取位置")||positionText.getText().toString().equals("")) {
                    // indexOf gives where the township starts, e.g. address 'ABCDEF' with township
                    // 'CD' yields 'CDEF'; an empty township gives index 0 and the whole address.
                    positionText.setText(this.targetPlace.substring(this.targetPlace.indexOf(township),this.targetPlace.length()));
                    this.targetPlace =  this.targetPlace.substring(this.targetPlace.indexOf(township),this.targetPlace.length());
                    positionText.setTextColor(Color.BLACK);
                }
            }
        }
        // Set after every answer, failed or empty ones included, so confirming is re-enabled even
        // when targetPlace did not change.
        canSubmit = true;
    }
    //地理编码查询回调
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 选择地址，重新返回
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        // While canSubmit is false the confirm item falls through to super; with no address or no
        // point it returns false and the screen stays open.
        if (item.getItemId() == R.id.rightTopSureBtn&&canSubmit) {
            this.rightTopSureButton = (ActionMenuItemView) this.findViewById(R.id.rightTopSureBtn);
            if (!this.targetPlace.equals("")&&selectedLatLng!=null) {
                Intent intent=new Intent();
                intent.putExtra("targetPlace",this.targetPlace);
                intent.putExtra("targetPoint",this.selectedLatLng);
                intent.putExtra("currentPoint",this.currentPoint);
                // Returns the address, the picked LatLng and the possibly null currentPoint under
                // result code 1001.
                LocationActivity.this.setResult(1001,intent);
                finish();
                flag = true;
            }
        }else{
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops whenever the screen pauses, not only after a good result.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its state into the same bundle that onCreate later hands to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean hasBackButton(){
        return true;
    }


}
