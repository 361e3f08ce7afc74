// Stand-in for AMap's map SDK (com.amap.api.maps): the map's on-screen controls and gestures.
package com.amap.api.maps;

/** The stand-in draws no controls: the settings change nothing. */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }

    public void setZoomPosition(int position) {
    }
}
