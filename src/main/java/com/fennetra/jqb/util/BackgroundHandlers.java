/*
 * Each call starts a new named HandlerThread and returns its Looper, or a Handler bound to that
 * Looper.
 */
package com.fennetra.jqb.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundHandlers {
    
    private static Counter<Integer> counter = new AtomicCounter();
    
    public static Handler createHandler(String name) {
        return new Handler(createLooper(name));
    }
    
    public static Looper createLooper(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        // getLooper waits until the started thread has prepared its looper.
        return thread.getLooper();
    }
    
}
