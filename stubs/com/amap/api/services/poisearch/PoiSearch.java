// Stand-in for AMap's search SDK (com.amap.api.services.poisearch), whose servers can't be had: places
// are computed from the query, with result code 0, on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.Geo;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * A keyword search inside a bound finds a page of places named "keyword n" (n counting on over the
 * pages), nearer ones first, all inside the bound's radius. An empty keyword or a search without a
 * bound centre finds nothing.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean distanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        final ArrayList<PoiItem> pois = search();
        Geo.answer(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(new PoiResult(query, pois), 0);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        if (keyword.length() == 0 || bound == null || bound.center == null) {
            return pois;
        }
        double heading = (keyword.hashCode() & 0xffff) / 65536.0 * 360;
        for (int i = 0; i < query.pageSize; i++) {
            int n = query.pageNum * query.pageSize + i + 1;
            // n / (n + 1) of the radius: every place lies inside it and later ones lie farther out.
            double metres = bound.radius * n / (n + 1.0);
            LatLonPoint point = Geo.offset(bound.center, metres, heading + n * 137.5);
            pois.add(new PoiItem(point, keyword + " " + n,
                    (query.city == null ? "" : query.city) + " " + Math.round(metres) + "m"));
        }
        return pois;
    }
}
