// Stand-in for KJFrame's file helpers (org.kymjs.kjframe.b.b, a shrunk name), which can't be had.
package org.kymjs.kjframe.b;

import android.os.Environment;

public class b {
    /** The SD card (external storage) path. */
    public static String a() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
