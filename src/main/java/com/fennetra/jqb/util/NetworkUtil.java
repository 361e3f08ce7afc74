/*
 * Static device queries through the application context from JqbApplication: connectivity via one
 * shared lookup of the active network, installed package versions, default display metrics, and an
 * install prompt for an APK file.
 */
package com.fennetra.jqb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.fennetra.jqb.app.JqbApplication;

import java.io.File;

/**
 * Device helpers: network state, app version, screen size, APK install.
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) JqbApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is absent or no network is active; both callers treat
        // null as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** 0 = no network, 1 = Wi-Fi, 2 = any other network. */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only TYPE_WIFI gives 1; a connected mobile or Ethernet network both give 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static String getVersionName() {
        return JqbApplication.getInstance().getPackageInfoSafe().versionName;
    }

    public static int getVersionCode(String packageName) {
        try {
            return JqbApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name that is not installed yields 0 instead of an exception.
            return 0;
        }
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an activity; starting an activity from a
        // non-activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** Screen width and height in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Index 0 is the width and index 1 the height, which getScreenWidth relies on.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenWidth(Activity activity) {
        return getScreenSize(activity)[0];
    }
}
