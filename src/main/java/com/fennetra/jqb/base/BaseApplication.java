/*
 * Keeps the application context in a static field during onCreate so the static helpers can show
 * short toasts, read and write booleans in the default shared preferences, and store values in
 * ConfigStore without a context argument.
 */
package com.fennetra.jqb.base;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.fennetra.jqb.app.ConfigStore;

/**
 * Application base: the static helpers (toasts, default preferences) that code calls on the application.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so the helpers must not be called before the application is
     * created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static void showToast(int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastWithGravity(int res, int gravity) {
        Toast toast = Toast.makeText(context, res, Toast.LENGTH_SHORT);
        // The gravity is applied with no x or y offset.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background and reports no failure to the caller.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** Stores the time a list was last refreshed; read back with getConfig(key). */
    public static void markCached(String key, String time) {
        ConfigStore.getInstance(context).setProperty(key, time);
    }
}
