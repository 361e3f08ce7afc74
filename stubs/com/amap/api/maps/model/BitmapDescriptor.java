// Stand-in for AMap's map SDK (com.amap.api.maps.model): a marker or location icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Holds one of: a drawable resource id, a bitmap, or a default marker's hue. */
public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
