// Stand-in for AMap's map SDK (com.amap.api.maps.model): a marker or location icon.
package com.amap.api.maps.model;

/** The stand-in draws no icons. */
public class BitmapDescriptor {
}
