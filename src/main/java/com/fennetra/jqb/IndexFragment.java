/*
 * Home screen fragment. When its view is made it registers a connectivity receiver, sets up a
 * one-column sort dropdown, starts a single AMap location fix and, when online, requests hot news
 * for the slider. Station results live in a child StationListFragment that showStationList
 * rebuilds from the current and target coordinates, sort index and a cache flag. A chosen target
 * place returns through onActivityResult with request 1001, which updates both points and rebuilds
 * the list; request 1 forwards extras to the payment screen. onDestroyView undoes the receiver and
 * location client so the next view starts fresh.
 */
package com.fennetra.jqb;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.daimajia.slider.library.SliderLayout;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseFragment;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.HotNews;
import com.fennetra.jqb.pay.JqbPayActivity;
import com.fennetra.jqb.util.CoordinateConverter;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.widget.DDownMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 *
 */
public class IndexFragment extends BaseFragment {
    View locArea;
    private int menuFlagA = 0, menuFlagB = 0;

    private StationListFragment stationListFragment;

    // 首页定位搜索相关
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    TextView myPosTv;
    /**
     * Coordinates stay at -1 until a location or a chosen target sets them, and are passed as they
     * stand to the station list.
     */
    double currentLat = -1, currentLng = -1, targetLng = -1, targetLat = -1;
    LatLng targetPoint = null;
    String targetPlace = "";//目标地址名字
    Map<String, Object> params = null;
    private String[]        defaultMenuTitles = {"距离排序"};
    private String[]        menuItems         = {"距离排序", "价格排序", "评分排序", "手机支付优先"};
    DDownMenu               dropDownMenu;
    /**
     * Index into menuItems; 0 corresponds to the default title, the first entry.
     */
    int                     orderIndex        = 0;

    /**
     * Set false only by onLocationFailed, after which onResume retries the fix.
     */
    boolean                 geoEnabled        = true;//是否有定位超时情况
    private BroadcastReceiver networkReceiver = new IndexFragmentNetworkReceiver(this);


    private void configureMenu(DDownMenu dropDownMenu) {
        // One menu column, matching the single String[] added to items below.
        dropDownMenu.setmMenuCount(1);
        dropDownMenu.setmShowCount(6);

        dropDownMenu.setShowCheck(true);
        dropDownMenu.setmMenuTitleTextSize(14);
        dropDownMenu.setmMenuTitleTextColor(Color.parseColor("#777777"));

        dropDownMenu.setmMenuListTextSize(14);
        dropDownMenu.setmMenuListTextColor(Color.parseColor("#777777"));

        dropDownMenu.setmMenuBackColor(Color.WHITE);
        dropDownMenu.setmMenuPressedBackColor(Color.WHITE);
        dropDownMenu.setmMenuPressedTitleTextColor(Color.RED);

        dropDownMenu.setmCheckIcon(R.drawable.ico_make);
        dropDownMenu.setmUpArrow(R.drawable.arrow_up);
        dropDownMenu.setmDownArrow(R.drawable.arrow_down);
        // The default title is the first option, consistent with orderIndex starting at 0.
        dropDownMenu.setDefaultMenuTitle(defaultMenuTitles);
        dropDownMenu.setShowDivider(false);

        //设置列表背景色
        dropDownMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        //设置选择器
        dropDownMenu.setmMenuListSelectorRes(R.color.white);
        dropDownMenu.setmArrowMarginTitle(20);


        List<String[]> items = new ArrayList<String[]>();
        items.add(menuItems);
        dropDownMenu.setmMenuItems(items);

        dropDownMenu.setMenuSelectedListener(new IndexColumnSelectListener(this));
    }

    // Station列表页展示逻辑

    void showStationList(boolean cleanCache) {

        // Builds a fresh StationListFragment on every call and replaces whatever occupies
        // R.id.container, so the list always reflects the coordinate and order fields at call
        // time.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction stfragmentTransaction = fragmentManager.beginTransaction();
        stationListFragment = new StationListFragment();

        Bundle state = new Bundle();
        state.putDouble("geolati", currentLat);
        state.putDouble("geolong", currentLng);
        state.putDouble("tarlati", targetLat);
        state.putDouble("tarlong", targetLng);
        state.putInt("orderIndex", orderIndex);
        state.putBoolean("cleanCache", cleanCache);

        stationListFragment.setArguments(state);

        stfragmentTransaction.replace(R.id.container, stationListFragment);
        // commitAllowingStateLoss lets this run after the host's state is saved, as can happen
        // when called from onActivityResult, at the cost of the transaction being dropped if that
        // saved state is later restored.
        stfragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment, container, false);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Must be matched by the unregisterReceiver call in onDestroyView, or the receiver
        // outlives the view. A view made again after onDestroyView gets a new receiver.
        if (networkReceiver == null) {
            networkReceiver = new IndexFragmentNetworkReceiver(this);
        }
        getActivity().registerReceiver(networkReceiver, filter);

        myPosTv = (TextView) rootView.findViewById(R.id.myPosTv);
        dropDownMenu = (DDownMenu) rootView.findViewById(R.id.menu);
        configureMenu(dropDownMenu);
        locArea = rootView.findViewById(R.id.loc_area);
        locArea.setOnClickListener(new IndexLocationClickListener(this));
        slider = (SliderLayout) rootView.findViewById(R.id.slider);

        // hotNewsList is reset for each new view before the hot news request goes out.
        hotNewsList = new ArrayList<>();

        // Must come after myPosTv is found, because startLocation writes its status text into it.
        startLocation();
        if (NetworkUtil.isNetworkAvailable()){
            JqbApi.getHotNews(hotNewsCallback);
        }else{
            JqbApplication.showToast(R.string.tip_no_internet);
        }

        return rootView;


    }
    public StationListFragment getStationListFragment() {
        return stationListFragment;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String[] from = new String[] {"img", "title1", "time", "title2", "icon", "ttt", "icon1", "title4", "title3","title5"};
        int[] to = new int[] {R.id.headimg, R.id.sname, R.id.time, R.id.busystatus, R.id.icon, R.id.rank, R.id.issigning, R.id.distance, R.id.gprice,R.id.addr};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored whatever the request code.
        if (data != null) {
            Bundle extras = data.getExtras();
            switch (requestCode) {
                case 1:
                    // 跳转到支付页面
                    if (extras != null) {
                        // Request 1 copies every returned extra into a new intent for
                        // JqbPayActivity, keeping urlStr under the same key.
                        String urlStr = extras.getString("urlStr");
                        Intent payIntent = new Intent(getActivity(), JqbPayActivity.class);
                        extras.putString("urlStr", urlStr);
                        payIntent.putExtras(extras);
                        startActivity(payIntent);
                    }
                    break;
                case 1001:
                    // 选择目标地址后刷新站点列表
                    if (extras != null) {
                        // Request 1001 expects targetPlace, targetPoint and a non-null
                        // currentPoint; targetPoint is converted from LatLng to LatLonPoint before
                        // its latitude and longitude are stored.
                        targetPlace = extras.getString("targetPlace");
                        targetPoint = extras.getParcelable("targetPoint");
                        LatLonPoint currentPoint = extras.getParcelable("currentPoint");
                        LatLonPoint targetLatLon = CoordinateConverter.toLatLonPoint(targetPoint);
                        targetLat = targetLatLon.getLatitude();
                        targetLng = targetLatLon.getLongitude();
                        currentLat = currentPoint.getLatitude();
                        currentLng = currentPoint.getLongitude();
                        myPosTv.setText(targetPlace);
                        // Rebuilds the list with cleanCache true because both the current and
                        // target points have just changed.
                        showStationList(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected GeocodeSearch geocodeSearch;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Destroying and nulling the client lets startLocation build and start a new one for the
        // next view.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        getActivity().unregisterReceiver(networkReceiver);
        // Cleared with the view; onCreateView makes a new one.
        networkReceiver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the single-shot fix after a failure; requires locationClient, which
        // startLocation created for this view.
        if (geoEnabled == false) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        slider.stopAutoCycle();
    }

    /**
     * Marks the fix as failed so onResume retries, and replaces the status text with the failure
     * message.
     */
    final void onLocationFailed() {
        geoEnabled = false;
        JqbApplication.showToast(R.string.no_geo);
        myPosTv.setText(getString(R.string.getGeoLocation_failed));
    }

    private void startLocation() {
        // Repeated calls while a client exists do nothing; onDestroyView clears it so a later view
        // can create one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            // One fix per start, in high-accuracy mode with address data and mock locations
            // refused; the interval is set to 2000 ms.
            locationOption.setOnceLocation(true);
            locationOption.setWifiActiveScan(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);
            locationClient.setLocationOption(locationOption);
            myPosTv.setText(R.string.getGeoLocation);
            // The geocoder is created together with the client, and its listener also receives
            // this fragment.
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(new IndexGeocodeSearchListener(this));
            locationClient.setLocationListener(new IndexLocationListener(this));

            // Started last, after the options and listener are set, so the first result reaches
            // IndexLocationListener.
            locationClient.startLocation();
        }

    }


    SliderLayout slider;
    ArrayList<HotNews> hotNewsList;

    /**
     * Parses responses as HotNews; as a final field made with the fragment, the same handler
     * serves each view's request.
     */
    private final JsonResponseHandler hotNewsCallback = new IndexHotNewsResponseHandler(this,HotNews.class);
}
