/*
 * Lets the user search for a place by name within a chosen city and shows either past searches or
 * nearby points of interest in one list. Confirming a search geocodes the typed name. When the
 * answer arrives, onGeocodeSearched stores the point, saves the name with its coordinates in the
 * history, and starts a POI search around it whose results replace the list rows. The history
 * lives in shared preferences as three comma-joined strings, for names, latitudes and longitudes,
 * which loadSearchHistory matches up again by index. The city label is set from the result of
 * CityListActivity in onActivityResult.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fennetra.jqb.adapter.AddressAdapter;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.model.Param;
import com.fennetra.jqb.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdressActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnMarkerClickListener
        , LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener,
        RouteSearch.OnRouteSearchListener {

    /**
     * Created in onCreate with this activity as its listener, so every geocode answer reaches
     * onGeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    private TextView cityView;
    /**
     * Holds the latest geocode or reverse-geocode description; only onRegeocodeSearched shows it.
     */
    private String resultText;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    /**
     * Formatted address of the latest successful geocode, set in onGeocodeSearched.
     */
    String address;

    /**
     * Point of the latest successful geocode, null until the first answer arrives. geocodeAddress
     * returns it before its own query has finished.
     */
    LatLonPoint lastPoint;
    // A confirmed name that waits for its own geocode result to be saved in the history.
    private String historyName;
    private TextView chooseCityBtn;
    private TextView searchSureBtn;
    private TextView removeHistoryBtn;

    AddressAdapter adapter;
    EditText searchEdit;
    /**
     * Page number of the POI query; searchPois resets it to 0 for every new search.
     */
    private int pageIndex = 0;


    /**
     * Swaps the city button for the confirm button while the search box holds text. For example,
     * typing "a" hides the city button and shows confirm, and deleting back to empty reverses the
     * swap.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1,
                                  int i2) {

            String newText = searchEdit.getText().toString();
            if (newText.length() > 0) {
                chooseCityBtn.setVisibility(View.GONE);
                searchSureBtn.setVisibility(View.VISIBLE);
            } else {
                chooseCityBtn.setVisibility(View.VISIBLE);
                searchSureBtn.setVisibility(View.GONE);
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * 存储搜索文字信息
     * With index < 0 the entry equal to text is dropped, else the entry at index. Returns the index
     * dropped, or the list's size when none was.
     */
    private int saveSearchHistory(String text, String key, int index){

        // Empty text is not saved and returns -1. saveAllHistory then passes -1 on to the
        // coordinate keys, which therefore drop an entry equal to their own value.
        if (text.length() < 1) return -1;

        SharedPreferences sp = getSharedPreferences("search_history",MODE_PRIVATE);
        String longhistory = sp.getString(key, "");

        // Stored values always end with a comma, and split drops trailing empty strings, so "a,b,"
        // gives two entries while an empty value gives one empty entry.
        String[] tmpHistory = longhistory.split(",");
        SharedPreferences.Editor et = sp.edit();
        ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
        // An existing equal entry (or the one at index) is removed and the text is put first. For
        // example, stored "a,b," with text "b" becomes "b,a,". Stored "" with text "b" becomes "b,,".
        int dropped = -1;
        if (history.size() > 0){  // 包含查找到的history,则不用保存，直接调换位置，
            int i; // 但要放到第一个位置
            for (i = 0; i < history.size(); i++){

                // A non-negative index drops an entry by position even when its value differs, and
                // an index past the end drops nothing. For example, index 1 on stored "3.1,2.2,"
                // with text "4.4" gives "4.4,3.1,".
                if (index < 0 ? text.equals(history.get(i)) : i == index) {
                    history.remove(i);  // 相同，则删除旧的，
                    break;
                }
            }
            dropped = i;
            history.add(0, text); // 添加新的;
        }
        if (history.size() > 0){
            StringBuilder tmplongHistory = new StringBuilder();
            for (int i =0; i < history.size(); i++){
                tmplongHistory.append(history.get(i) + ",");
            }
            // commit writes synchronously, so a load that runs right after it sees the new
            // history.
            sp.edit().putString(key, tmplongHistory.toString()).commit();
        }else {
            et.putString(key, text +",").commit();
        }
        return dropped;
    }
    /**
     * Names, latitudes and longitudes go to three separate keys. Loading matches them by index, so
     * the coordinates drop the entry at the index where the name dropped its old entry.
     */
    void saveAllHistory(String name,String lat,String lot){

        // The name is saved first because the index it drops decides which coordinate entries go.
        // For example, stored names "x,y," with name "y" return 1, so the lat and lot keys each
        // drop their index 1 entry and put the new value first.
        int index = saveSearchHistory(name,"search_history", -1);
        saveSearchHistory(lat,"search_historylat", index);
        saveSearchHistory(lot,"search_historylot", index);

    }

    /**
     * 历史记录ListView;
     */
    ArrayList<Map<String, Object>> resultList;
    ListView listView;
    /**
     * Each row map uses these keys for the icon, the display text, the latitude and the longitude;
     * the fifth key is not set by the code here.
     */
    public static final String[] mapKeys = {"ivDaoH", "txtFind","lat", "lot", "ivCome"};

    /**
     * 按地址名异步地理编码，返回上次解析到的坐标
     */
    public LatLonPoint geocodeAddress(String name) {
        // The city comes from the text of cityView, which is limited to 4 characters by
        // onActivityResult.
        GeocodeQuery query = new GeocodeQuery(name, cityView.getText().toString());
        // The call returns at once, so the point returned comes from an earlier query or is null,
        // never from this name.
        geocodeSearch.getFromLocationNameAsyn(query);
        return lastPoint;
    }

    /**
     * 加载历史记录信息;
     */
    public void loadSearchHistory(){
        SharedPreferences sp = getSharedPreferences("search_history",MODE_PRIVATE);
        String longhistory = sp.getString("search_history", "");
        String[] tmpHistory = longhistory.split(",");

        // split never returns an empty array, so these checks do not stop the load when the keys
        // are empty. An empty history splits into one blank entry, which the loop skips.
        if (tmpHistory.length == 0) return;

        String longhistorylat = sp.getString("search_historylat", "");
        String[] tmpHistorylat = longhistorylat.split(",");

        if(tmpHistorylat.length == 0) return;

        String longhistorylot = sp.getString("search_historylot", "");
        String[] tmpHistorylot = longhistorylot.split(",");

        if(tmpHistorylot.length == 0) return;

        resultList = new ArrayList<Map<String, Object>>();

        // Each row pairs the i-th name with the i-th latitude and longitude, so the two coordinate
        // keys need at least as many entries as the names key. The loop stops at the first empty
        // name.
        for (int i = 0; i < tmpHistory.length && tmpHistory[i].length() > 0; i++){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(mapKeys[0], R.drawable.nav);
            map.put(mapKeys[1], new Param().setValue(tmpHistory[i]).getValue());
            map.put(mapKeys[2], new Param().setValue(tmpHistorylat[i]).getValue());
            map.put(mapKeys[3], new Param().setValue(tmpHistorylot[i]).getValue());

            resultList.add(map);
        }
        // Every load makes a new adapter, which replaces whatever rows the list showed before.
        adapter = new AddressAdapter(this);
        adapter.setItems(resultList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views here are found by id, with no annotation binding.
        setContentView(R.layout.adress);

        listView = (ListView) findViewById(R.id.lv);

        searchEdit = (EditText) findViewById(R.id.txtfind);
        cityView = (TextView) findViewById(R.id.iv_back);
        // Two watchers run on each edit: textWatcher toggles the buttons, and AdressSearchWatcher
        // receives the same changes.
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.addTextChangedListener(new AdressSearchWatcher(this));
        chooseCityBtn = (TextView) findViewById(R.id.iv_search);
        searchSureBtn = (TextView) findViewById(R.id.iv_searchsure);
        removeHistoryBtn = (TextView) findViewById(R.id.removeHis);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        chooseCityBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(AdressActivity.this, CityListActivity.class);
                // onActivityResult reads the city only when the returned result code is 1000; it
                // does not check this request code.
                startActivityForResult(intent,1000);
            }
        });

        // History is loaded before any search, so the list first shows past searches.
        loadSearchHistory();

        searchSureBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The point from the previous geocode belongs to another name. The new geocode
                // result starts the POI search and saves the name with its point when it arrives.
                historyName = searchEdit.getText().toString();
                geocodeAddress(historyName);

            }
        });

        removeHistoryBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                SharedPreferences sp = getSharedPreferences(
                        "search_history", MODE_PRIVATE);
                sp.edit().putString("search_history", "").commit();// 先初始化为空。

                // The list is only hidden; it shows again when the next POI results arrive.
                listView.setVisibility(View.GONE);

            }
        });
        // Row taps go to AdressResultItemClickListener, which is given this activity.
        listView.setOnItemClickListener(new AdressResultItemClickListener(this));
        // The city label opens the same city list as the city button, with the same request code.
        cityView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(AdressActivity.this, CityListActivity.class);
                startActivityForResult(intent,1000);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that ends without returning data leaves the city unchanged.
        if(data != null) {
            Bundle bundle = data.getExtras();
            switch (resultCode) {
                case 1000:
                    if (bundle != null) {
                        String result = bundle.getString("result");
                        // The label also serves as the city for both the geocode and the POI
                        // queries, so the cut text is what gets searched. For example, a
                        // six-character name keeps its first four characters.
                        if(result.length() > 4){
                            cityView.setText(result.substring(0,4));
                        }else{
                            cityView.setText(result);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPois(LatLonPoint lp) {
        pageIndex = 0;
        // The keyword is the box text at the moment of the search, which can differ from the
        // geocoded name if the user kept typing. The type is empty and the city is the label text.
        poiQuery = new PoiSearch.Query(searchEdit.getText().toString(), "", cityView.getText().toString());
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageIndex);// 设置查第一页
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Passing true asks for the results to be sorted by distance from lp.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 100000, true));
        // 设置搜索区域为以lp点为圆心，其周围100000米范围
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // A code of 0 means success. Only the first geocoded address is used, and it updates
        // address, lastPoint and the POI search, and the history when it answers the confirmed name.
        if (rCode == 0) {
            // An empty address list leaves address, lastPoint and historyName unchanged, so the
            // name can still be saved from a later answer to the same query.
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                resultText = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
                this.address = address.getFormatAddress();
                lastPoint = address.getLatLonPoint();
                // The query name is compared so that an answer to an older request cannot save its
                // point under the confirmed name.
                if (historyName != null && historyName.equals(result.getGeocodeQuery().getLocationName())) {
                    saveAllHistory(historyName, String.valueOf(lastPoint.getLatitude()),String.valueOf(lastPoint.getLongitude()));
                    // Cleared so that a repeated answer for the same name does not save it twice.
                    historyName = null;
                }
                searchPois(address.getLatLonPoint());
            }
        } else if (rCode == 27) {
            ToastUtil.show(AdressActivity.this, "网络错误");
        } else if (rCode == 32) {
            ToastUtil.show(AdressActivity.this, "地图key错误");
        } else {
            // Any failing code other than 27 and 32 is shown as its bare number; for example, a
            // code of 1000 shows "1000".
            ToastUtil.show(AdressActivity.this, String.valueOf(rCode));
        }

    }


    /**
     * Shows the address followed by the nearby suffix in a toast and a log line; the failure
     * branches show fixed text or the code.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                resultText = result.getRegeocodeAddress().getFormatAddress()
                        + "附近";
                ToastUtil.show(AdressActivity.this, resultText);
                Log.v("附近的值是：：：", resultText);
            } else {
                ToastUtil.show(AdressActivity.this, "R.string.error_network");
            }
        } else if (rCode == 27) {
            ToastUtil.show(AdressActivity.this, "R.string.error_network");
        } else if (rCode == 32) {
            ToastUtil.show(AdressActivity.this, "R.string.error_network");
        } else {
            ToastUtil.show(AdressActivity.this, String.valueOf(rCode));
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }



    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }



    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failed search (no result) keeps the rows shown.
        if (rCode != 0 || result == null) return;
        // The result list is copied first, and then the adapter is rebuilt, which replaces the
        // history rows. The list is shown again if clearing the history hid it.
        ArrayList<PoiItem> info = result.getPois();
        ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
        for(int i = 0; i < info.size(); i++) {
            poiItems.add(result.getPois().get(i));
        }
        resultList = new ArrayList<Map<String, Object>>();
        for(int i = 0; i < poiItems.size(); i++){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(mapKeys[0], R.drawable.nav);
            // The row text is the PoiItem's toString, and the latitude and longitude are the
            // doubles from its point.
            map.put(mapKeys[1], poiItems.get(i).toString());
            map.put(mapKeys[2], poiItems.get(i).getLatLonPoint().getLatitude());
            map.put(mapKeys[3], poiItems.get(i).getLatLonPoint().getLongitude());

            resultList.add(map);
        }
        adapter = new AddressAdapter(this);
        adapter.setItems(resultList);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both info-window methods leaves the map's default window in place.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 监控地图移动时调用
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 监听input框内容变化
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /***
     * input框文本改变时
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 监听infowindow点击事件
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map keep its default handling of marker taps.
        return false;
    }

    /**
     * 监听地图点击事件
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 长按地图事件
     */
    @Override
    public void onMapLongClick(LatLng latLng) {


    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
