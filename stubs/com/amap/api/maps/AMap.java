// Stand-in for AMap's map SDK (com.amap.api.maps): the real map renders through native code that can't
// load here. This map keeps its camera, markers, lines and listeners and calls them as a map would:
// camera changes, taps and long presses on the MapView (marker taps, info windows, marker drags),
// the map-loaded call, and location source activation.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** My-location type: the camera moves to the first fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    /** Returning true consumes the tap: no info window, no camera move. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerDragListener markerDragListener;

    private LocationSource locationSource;
    private boolean locationActive;
    private boolean myLocationEnabled;
    private int myLocationType;
    private boolean located;
    private Marker infoWindowMarker;
    private Marker draggedMarker;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null && myLocationEnabled && myLocationType == LOCATION_TYPE_LOCATE && !located) {
                located = true;
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    private final Runnable cameraChangeFinish = new Runnable() {
        @Override
        public void run() {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Applied at once; the change listener hears of it now and of its end on the main looper. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        handler.removeCallbacks(cameraChangeFinish);
        handler.post(cameraChangeFinish);
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added (live list). */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line (routes included). */
    public void clear() {
        if (infoWindowMarker != null) {
            infoWindowMarker.hideInfoWindow();
        }
        markers.clear();
        polylines.clear();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /** A new source is activated at once; the one it replaces is deactivated. */
    public void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        activateLocation();
    }

    /** Shows or hides the my-location dot; turning it on also activates the location source. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        }
    }

    private void activateLocation() {
        if (locationSource != null && !locationActive) {
            locationActive = true;
            located = false;
            locationSource.activate(myLocationListener);
        }
    }

    /** The MapView paused or went away: the location source stops. */
    void deactivateLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    /** The map counts as loaded on the next turn of the main looper. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener == listener && listener != null) {
                    listener.onMapLoaded();
                }
            }
        });
    }

    /**
     * Called by Marker.showInfoWindow: the adapter's window (or contents), else a plain title and
     * snippet, shown above the marker. Returns whether a window is shown.
     */
    public boolean showInfoWindow(final Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            if (marker.getTitle() == null) {
                return false;
            }
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        if (infoWindowMarker != null && infoWindowMarker != marker) {
            infoWindowMarker.hideInfoWindow();
        }
        infoWindowMarker = marker;
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.showInfoWindow(window, getProjection().toScreenLocation(marker.getPosition()));
        return true;
    }

    /** Called by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            view.showInfoWindow(null, null);
        }
    }

    private Marker markerAt(float x, float y) {
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point point = projection.toScreenLocation(marker.getPosition());
            if (marker.isVisible() && Math.abs(point.x - x) <= reach && Math.abs(point.y - y) <= reach) {
                return marker;
            }
        }
        return null;
    }

    /** A tap on the map view: a marker under it, else the map point. */
    void tap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
                return;
            }
            marker.showInfoWindow();
            moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** A long press: starts dragging a draggable marker under it, else a long click on the map. */
    void longPress(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null && marker.isDraggable()) {
            draggedMarker = marker;
            if (markerDragListener != null) {
                markerDragListener.onMarkerDragStart(marker);
            }
        } else if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    boolean isDragging() {
        return draggedMarker != null;
    }

    /** The finger moved (or lifted, with end true) while a marker is dragged. */
    void drag(float x, float y, boolean end) {
        Marker marker = draggedMarker;
        marker.setPositionByPixels((int) x, (int) y);
        if (end) {
            draggedMarker = null;
        }
        if (markerDragListener != null) {
            if (end) {
                markerDragListener.onMarkerDragEnd(marker);
            } else {
                markerDragListener.onMarkerDrag(marker);
            }
        }
    }
}
