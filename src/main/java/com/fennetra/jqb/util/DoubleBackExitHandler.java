/*
 * Asks for a second back press before leaving the app: the first press shows a toast and opens a
 * two-second window, and a second press inside it exits through AppManager. ExitResetTask closes
 * the window by reading the package-private exitPending and toast fields.
 */
package com.fennetra.jqb.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.AppManager;

public class DoubleBackExitHandler {
    private final Activity activity;
    private Handler handler;
    boolean exitPending;
    Toast toast;

    public DoubleBackExitHandler(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true only for the back key; the reset task is posted to the main looper.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                handler.removeCallbacks(exitTask);
                if (toast != null) {
                    toast.cancel();
                }
                AppManager.getInstance().exitApp(activity);
                handled = true;
            } else {
                exitPending = true;
                if (toast == null) {
                    toast = Toast.makeText(
                            activity,
                            R.string.tip_double_click_exit,
                            Toast.LENGTH_SHORT);
                }
                toast.show();
                handler.postDelayed(exitTask, 2 * 1000);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Field initializers run before the constructor body, so exitTask is set before any key is
     * handled.
     */
    private Runnable exitTask = new ExitResetTask(this);
}
