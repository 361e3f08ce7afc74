// Stand-in for KJFrame's HTTP settings (org.kymjs.kjframe.http, under its shrunk name s), which can't be
// had: the cache folder and the session cookie the app shares with it.
package org.kymjs.kjframe.http;

public class s {
    /** The cache folder, relative to the SD card path. */
    public static String b = "cache";
    /** The cookie KJFrame requests send. */
    public static String o = "";
}
