/*
 * Keeps the best known device location and notifies java.util.Observable observers whenever it is
 * replaced. Fixes arrive through onLocationChanged and pass to updateLocation. It accepts the
 * first non-null fix, and after that only a fix that is more accurate and fresh, or fresh where
 * the old one is stale. Accepted fixes go through setLocation, which stores the value and pushes
 * it to observers.
 */
package com.fennetra.jqb.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Date;
import java.util.Observable;

public class LocationTracker extends java.util.Observable implements LocationListener {
    private Location location;

    public synchronized Location getLocation() {
        return this.location;
    }

    /**
     * setChanged must come first, because notifyObservers sends nothing unless the changed flag is
     * set.
     */
    public synchronized void setLocation(Location value) {
        this.location = value;
        this.setChanged();
        this.notifyObservers(value);
    }

    public void updateLocation(Location newLocation) {
        // Null fixes are ignored, and the first non-null fix is taken without any comparison.
        if ((newLocation != null) && (this.location == null)) {
            this.setLocation(newLocation);
        } else if (newLocation != null) {
            // 更新位置，除非新位置不如旧位置好
            Date now = new Date();
            long newLocationAge = now.getTime() - newLocation.getTime();
            long oldLocationAge = now.getTime() - this.location.getTime();
            // Despite the names, these only test whether each fix is at most five minutes (300000
            // ms) old, comparing its getTime with the current clock.
            boolean newLocationIsMoreRecent = newLocationAge <= 5 * 60 * 1000;
            boolean oldLocationIsMoreRecent = oldLocationAge <= 5 * 60 * 1000;
            // True when either fix reports an accuracy, not only the new one; when neither does,
            // only the freshness rule below can accept.
            boolean newLocationHasAccuracy = newLocation.hasAccuracy() || this.location.hasAccuracy();
            boolean newLocationIsMoreAccurate = false;
            if (newLocationHasAccuracy) {
                if (newLocation.hasAccuracy() && !this.location.hasAccuracy()) {
                    newLocationIsMoreAccurate = true;
                } else if (!newLocation.hasAccuracy() && this.location.hasAccuracy()) {
                    newLocationIsMoreAccurate = false;
                } else if (newLocation.getAccuracy() <= this.location.getAccuracy()) {
                    newLocationIsMoreAccurate = true;
                }
            }

            // Example: an old fix 10 minutes old with 20 m accuracy and a new fix 1 minute old
            // with none. The new fix is not more accurate, but it is fresh and the old one is
            // stale, so it is accepted.
            if (newLocationHasAccuracy && newLocationIsMoreAccurate && newLocationIsMoreRecent) {
                // 1. 新位置比旧位置更精确，且是五分钟内的位置，就接受新位置
                this.setLocation(newLocation);
            } else if (newLocationIsMoreRecent && !oldLocationIsMoreRecent) {
                // 2. 新位置是五分钟内的，旧位置已过期，因此接受新位置
                this.setLocation(newLocation);

            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.updateLocation(location);

    }

    @Override
    public void onProviderEnabled(String s) {}

    @Override
    public void onProviderDisabled(String s) {}

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {}
}
