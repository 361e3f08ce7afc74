/*
 * Supplies the locate screen's key and fragment; both methods ignore the index and return "locate"
 * and a new StationMapFragment on each call.
 */
package com.fennetra.jqb.locate;

import android.app.Fragment;

import com.fennetra.jqb.StationMapFragment;

/**
 * locate fragment creator
 */
public class LocateHelper {

    public static String getLocateKey(int locateIndex) {
        
        return "locate";
    }
    
    public static Fragment createFragment(int locateIndex) {
        return new StationMapFragment();
    }
}
