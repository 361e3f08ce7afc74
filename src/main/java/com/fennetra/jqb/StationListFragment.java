/*
 * Feeds a paged station list to its base list fragment. It reads the origin, target and sort order
 * from the fragment arguments and requests each page with them. Tapping a row opens WebStaActivity
 * with that station. The cache key depends only on the sort index, so each order keeps its own
 * cached list. A "cleanCache" argument deletes the matching cached files during onCreate.
 */
package com.fennetra.jqb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.model.LatLng;
import com.fennetra.jqb.adapter.StationAdapter;
import com.fennetra.jqb.base.BaseListFragment;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.cache.FileCache;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.Entity;
import com.fennetra.jqb.model.ListEntity;
import com.fennetra.jqb.model.Station;
import com.fennetra.jqb.model.StationList;

import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.List;

public class StationListFragment extends BaseListFragment<Station> {

    LatLng location = null;
    String keyword = "";
    /**
     * These -1 values are sent unchanged when no arguments were given, because requestData only
     * turns each coordinate into a string.
     */
    private double geoLong = -1;
    private double geoLat = -1;
    private double targetLong = -1;
    private double targetLat = -1;
    /**
     * This is an index into OrdEnum.values(), so it must stay between 0 and 3. It picks both the
     * order parameter and the cache key.
     */
    private int orderIndex = 0;
    private boolean shouldCleanCache = false;

    @Override
    protected ListEntity parseEntity(Serializable list) {
        return (StationList) list;
    }

    protected StationList buildStationList( List data) {
        StationList stationList = new StationList();
        stationList.setStationList(data);
        return stationList;
    }

    public void clearStationCache(Context context) {
        // The filter selects which files in internal storage are deleted, and each match is
        // removed through FileCache.
        FilenameFilter fileNameFilter = new StationListFileFilter(this);
        String [] fileList =  context.getFilesDir().list(fileNameFilter);
        for (String fileName : fileList) {
            FileCache.delete(context, fileName);
        }
    }

    @Override
    protected boolean containsItem(List<? extends Entity> datas, Entity itemStation) {
        int numData = datas.size();
        if (itemStation != null) {
            for (int k = 0; k < numData; k++) {
                if (((Station) itemStation).getId().equals(((Station) datas.get(k)).getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected ItemAdapter<Station> createAdapter() {
        return new StationAdapter();
    }

    @Override
    protected ListEntity toListEntity(List data) {
        return buildStationList(data);
    }

    @Override
    protected String getCacheKey() {
        // For example, orderIndex 2 gives "stlist__2".
        return "stlist__" + orderIndex;
    }

    @Override
    protected void requestData() {
        // currentPage and responseHandler come from the base class. The order string comes from
        // the enum, so index 1 sends "price".
        JqbApi.getStations(String.valueOf(geoLong), String.valueOf(geoLat), String.valueOf(targetLong), String.valueOf(targetLat),
                OrdEnum.values()[orderIndex].getOrderVal(), String.valueOf(currentPage), responseHandler);
    }

    @Override
    public void onLoadData() {

    }

    public ItemAdapter<Station> getAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            geoLat = data.getDouble("geolati");
            geoLong = data.getDouble("geolong");
            targetLat = data.getDouble("tarlati");
            targetLong = data.getDouble("tarlong");
            // Keys missing from a non-null bundle read as 0 or false, so the -1 defaults hold only
            // when there are no arguments at all.
            orderIndex = data.getInt("orderIndex");
            shouldCleanCache = data.getBoolean("cleanCache");
        }
        if(shouldCleanCache) {
            clearStationCache(getActivity());
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Station itemStation = adapter.getDataItem(position);
        if (itemStation != null) {
            Intent sta = new Intent(parent.getContext(), WebStaActivity.class);
            sta.putExtra("station", itemStation);
            startActivity(sta);

        }
    }
    @Override
    public void onStop() {
        super.onStop();


    }

    enum OrdEnum {
        NEARBY ("nearby"),  PRIVCE ("price"), STAR ("star"), SIGN ("sign");
        private String orderVal;
        OrdEnum (String orderValIn) {
            orderVal = orderValIn;
        }
        public String getOrderVal() {
            return orderVal;
        }
    }
}
