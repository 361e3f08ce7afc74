// Stand-in for KJFrame's image loader (class org.kymjs.kjframe.a, a shrunk name that clashes with the
// package org.kymjs.kjframe.a, hence a_2), which can't be had: its disk cache and the clearing of it.
package org.kymjs.kjframe;

import org.kymjs.kjframe.http.s;

import java.io.File;

public class a_2 {
    private static final Cache CACHE = new Cache();

    public static Cache a() {
        return CACHE;
    }

    /** The image cache: the folder s.b under the SD card path. */
    public static class Cache {
        /** Deletes everything in the cache folder. */
        public void a() {
            delete(new File(org.kymjs.kjframe.b.b.a(), s.b), false);
        }

        private static void delete(File file, boolean self) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, true);
                }
            }
            if (self) {
                file.delete();
            }
        }
    }
}
