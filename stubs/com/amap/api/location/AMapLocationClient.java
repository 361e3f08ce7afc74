// Stand-in for AMap's location SDK (com.amap.api.location): a device service, so this client hands its
// listener the last known position that Android's LocationManager holds (GPS first, then network,
// fused and passive). Under Robolectric a test sets it with
// shadowOf(locationManager).simulateLocation(location) or setLastKnownLocation(provider, location).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Each startLocation() posts one answer to the main looper: the position with error code 0, or a
 * fix with error code {@link #ERROR_NO_FIX} when the device has no position (or only a mock one
 * that the option refuses). stopLocation() drops an answer not yet delivered; after onDestroy() the
 * client answers no more.
 */
public class AMapLocationClient {
    /** Error code of the stand-in when LocationManager holds no usable position. */
    public static final int ERROR_NO_FIX = 12;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused", LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean destroyed;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!destroyed) {
            handler.post(deliver);
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : PROVIDERS) {
                Location last;
                try {
                    last = manager.getLastKnownLocation(provider);
                } catch (RuntimeException e) { // no permission or no such provider
                    last = null;
                }
                if (last != null && (option.mockEnable || !last.isFromMockProvider())) {
                    AMapLocation fix = new AMapLocation(last);
                    fix.setLocationType(LocationManager.GPS_PROVIDER.equals(provider) ? 1 : 2);
                    return fix;
                }
            }
        }
        return new AMapLocation("none", ERROR_NO_FIX, "no position available");
    }
}
