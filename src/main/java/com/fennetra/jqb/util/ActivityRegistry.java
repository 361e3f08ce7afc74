/*
 * Holds activities in a static map keyed by name; a repeated name replaces the earlier entry, and
 * finishAll finishes every stored activity whatever name is passed.
 */
package com.fennetra.jqb.util;

import android.app.Application;

import com.fennetra.jqb.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegistry extends Application {

    private static Map<String, BaseActivity> activities = new HashMap<String, BaseActivity>();

    public static void register(BaseActivity activity, String name) {
        activities.put(name, activity);
    }

    public static void finishAll(String name) {
        for (String key : activities.keySet()) {
            activities.get(key).finish();
        }

    }

}
