/*
 * Returns the context's external cache directory, which is null when external storage is
 * unavailable.
 */
package com.fennetra.jqb.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.File;

public class CacheDirs {

    @TargetApi(Build.VERSION_CODES.FROYO)
    //Build.VERSION_CODES.FROYO是指8
    public static File getCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
