package com.fennetra.jqb.prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Writes the default values of the app's settings into the default preferences.
 */
public class PrefsHelper {

    public static void setupDefaults(SharedPreferences prefs, Resources resources) {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("KEY_DOUBLE_CLICK_EXIT")) {
            editor.putBoolean("KEY_DOUBLE_CLICK_EXIT", true);
        }
        if (!prefs.contains("KEY_MAP_DEFAULT")) {
            editor.putBoolean("KEY_MAP_DEFAULT", false);
        }
        editor.apply();
    }
}
