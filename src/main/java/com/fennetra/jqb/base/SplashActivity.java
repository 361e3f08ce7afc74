package com.fennetra.jqb.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.fennetra.jqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: shows the subclass's splash images one after another, then opens
 * getTargetActivity(). SplashHandler opens it once the delay is over (message 1, sent by
 * SplashDelayRunnable) and the activity is in front (message 16, sent from onResume).
 */
public abstract class SplashActivity extends Activity {

    ImageView splashImage;
    SplashHandler splashHandler;
    private boolean resumed;

    protected abstract Class<?> getTargetActivity();

    protected abstract void addSplashImages(List<SplashImgResource> imageList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_splash);
        splashImage = (ImageView) findViewById(R.id.base_splash_image);
        splashHandler = new SplashHandler(this);

        List<SplashImgResource> images = new ArrayList<SplashImgResource>();
        addSplashImages(images);
        long delay = 0;
        for (SplashImgResource image : images) {
            splashHandler.sendMessageDelayed(splashHandler.obtainMessage(0, image), delay);
            delay += image.playerTime;
        }
        splashHandler.postDelayed(new SplashDelayRunnable(this), delay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // ready signal: the handler waits for it and for the end of the delay
        splashHandler.sendEmptyMessage(16);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    Class<?> getNextActivityClass() {
        return getTargetActivity();
    }

    /** True while the screen is in front and not finishing. */
    boolean isReady() {
        return resumed && !isFinishing();
    }

    /** Hook to add extras to the intent that opens the next screen. */
    protected void prepareIntent(Intent intent) {
    }

    /** Hook run when the splash time is over, before the handler is told. */
    protected void onDelayDone() {
    }

    /**
     * One splash image: the drawable, how long it shows in ms, the alpha it fades in from (given
     * 0-255) and whether it is stretched to fill the screen.
     */
    public static class SplashImgResource {
        public int mResId;
        public int playerTime;
        public float startAlpha;
        public boolean isExpand;

        public SplashImgResource(Context context, int resId, int playerTime, float startAlpha, boolean isExpand) {
            this.mResId = resId;
            this.playerTime = playerTime;
            // AlphaAnimation takes 0-1.
            this.startAlpha = startAlpha / 255f;
            this.isExpand = isExpand;
        }
    }
}
