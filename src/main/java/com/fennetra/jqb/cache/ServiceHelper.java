package com.fennetra.jqb.cache;

import android.content.Context;

import java.io.File;

/**
 * Deletes the app's cached files (the "clear cache" action).
 */
public class ServiceHelper {

    /** Deletes everything under the files directory. */
    public static void cleanFiles(Context context) {
        cleanDirectory(context.getFilesDir());
    }

    /** Deletes everything under the internal cache directory. */
    public static void cleanInternalCache(Context context) {
        cleanDirectory(context.getCacheDir());
    }

    /** Deletes the contents of a directory, recursively; the directory itself stays. */
    public static void cleanDirectory(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                cleanDirectory(f);
            }
            f.delete();
        }
    }
}
