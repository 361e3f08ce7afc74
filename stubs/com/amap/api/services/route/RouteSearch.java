// Stand-in for AMap's search SDK (com.amap.api.services.route), whose servers can't be had: a route is
// computed from its query, with result code 0, on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.Geo;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every route runs straight from start to end (through a drive query's passed-by points), and its
 * distance is the great-circle length of that line. A query without a start or an end gets a null
 * result with {@link #CODE_INVALID_QUERY}.
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;
    /** Result code of a query without both points. */
    public static final int CODE_INVALID_QUERY = 1;

    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        /** Either point may be null; the search then answers with an error code. */
        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final OnRouteSearchListener target = listener;
        final List<LatLonPoint> line = line(query.fromAndTo, query.passedByPoints);
        Geo.answer(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (line == null) {
                    target.onDriveRouteSearched(null, CODE_INVALID_QUERY);
                } else {
                    target.onDriveRouteSearched(new DriveRouteResult(line.get(0), line.get(line.size() - 1),
                            Collections.singletonList(new DrivePath(line))), 0);
                }
            }
        });
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        final OnRouteSearchListener target = listener;
        final List<LatLonPoint> line = line(query.fromAndTo, null);
        Geo.answer(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (line == null) {
                    target.onBusRouteSearched(null, CODE_INVALID_QUERY);
                } else {
                    target.onBusRouteSearched(new BusRouteResult(line.get(0), line.get(line.size() - 1),
                            Collections.singletonList(new BusPath(line))), 0);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final OnRouteSearchListener target = listener;
        final List<LatLonPoint> line = line(query.fromAndTo, null);
        Geo.answer(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (line == null) {
                    target.onWalkRouteSearched(null, CODE_INVALID_QUERY);
                } else {
                    target.onWalkRouteSearched(new WalkRouteResult(line.get(0), line.get(line.size() - 1),
                            Collections.singletonList(new WalkPath(line))), 0);
                }
            }
        });
    }

    /** start, passed-by points, end; null without a start or an end. */
    private static List<LatLonPoint> line(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
            return null;
        }
        List<LatLonPoint> line = new ArrayList<LatLonPoint>();
        line.add(fromAndTo.from);
        if (passedBy != null) {
            line.addAll(passedBy);
        }
        line.add(fromAndTo.to);
        return line;
    }
}
