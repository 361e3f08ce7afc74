/*
 * Drives the splash screen on the main thread. Message 0 shows and fades in an image. Messages 1
 * and 16 are completion signals; once both have arrived and the activity is ready, the next
 * activity starts and the splash finishes. A weak reference lets the activity be collected while
 * messages are pending.
 */
package com.fennetra.jqb.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class SplashHandler extends Handler {
    private WeakReference<SplashActivity> activityRef;
    private int loadedMask = 0;

    public SplashHandler(SplashActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The image fades in from its resource's startAlpha to fully opaque over playerTime.
        // isExpand chooses between stretching it to fill the view and centring it unscaled.
        if (msg.what == 0) {
            SplashActivity.SplashImgResource splashImgResource = (SplashActivity.SplashImgResource) msg.obj;
            AlphaAnimation animation = new AlphaAnimation(splashImgResource.startAlpha, 1.0f);
            animation.setDuration(splashImgResource.playerTime);
            SplashActivity activity = this.activityRef.get();
            if (activity != null) {
                if (splashImgResource.isExpand) {
                    activity.splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    activity.splashImage.setScaleType(ImageView.ScaleType.CENTER);
                }
                activity.splashImage.setImageResource(splashImgResource.mResId);
                activity.splashImage.startAnimation(animation);
            }
        } else if (msg.what == 1 || msg.what == 16) {
            // Messages 1 and 16 set separate bits, so their order does not matter. Receiving 1
            // then 16 gives a mask of 1, then 17, while a repeated 1 leaves it at 1. If the
            // activity is not ready when the mask reaches 17, nothing happens until another 1 or
            // 16 arrives.
            this.loadedMask = msg.what | this.loadedMask;
            SplashActivity activity = this.activityRef.get();
            if (activity != null && activity.isReady() && this.loadedMask == 17) {
                Intent intent = new Intent(activity, activity.getNextActivityClass());
                activity.prepareIntent(intent);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
