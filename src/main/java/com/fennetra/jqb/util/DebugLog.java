/*
 * Writes info-level messages through android.util.Log only while the static enabled flag is true;
 * the flag starts false.
 */
package com.fennetra.jqb.util;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = false;

    public final static void info(final String tag, final String msg) {
        if (enabled)
            Log.i(tag, msg);
    }
}
