// Stand-in for AMap's map SDK (com.amap.api.maps): the map's on-screen controls and gestures.
package com.amap.api.maps;

/** Holds the settings; the stand-in draws no controls. */
public class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;
    boolean tiltGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean scaleControlsEnabled;
    boolean allGesturesEnabled = true;
    int logoPosition;
    int zoomPosition;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }
}
