/*
 * Timer task for the splash screen. It notifies the activity and then posts message 1 to the
 * splash handler as one of the two signals needed to continue.
 */
package com.fennetra.jqb.base;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onDelayDone();
        activity.splashHandler.sendEmptyMessage(1);
    }
}
