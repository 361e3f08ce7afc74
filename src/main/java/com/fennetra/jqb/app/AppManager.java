package com.fennetra.jqb.app;

import android.app.Activity;
import android.content.Context;

import com.fennetra.jqb.util.ActivityRegistry;

/**
 * Closes the app: finishes the activities in ActivityRegistry and the calling one.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public void exitApp(Context context) {
        ActivityRegistry.finishAll(null);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
