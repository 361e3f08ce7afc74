// Stand-in for AMap's map SDK (com.amap.api.maps): where the map gets its my-location fixes from.
package com.amap.api.maps;

import android.location.Location;

/** The map calls activate when it wants fixes and deactivate when it pauses or goes away. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
