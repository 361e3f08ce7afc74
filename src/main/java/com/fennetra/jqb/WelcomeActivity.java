/*
 * Splash screen built on the splash base class: it adds one drawable image to the splash list and
 * returns MainActivity as the target screen class.
 */
package com.fennetra.jqb;

import android.os.Bundle;

import com.fennetra.jqb.base.SplashActivity;
import com.fennetra.jqb.base.SplashActivity.SplashImgResource;

import java.util.List;

public class WelcomeActivity extends SplashActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected Class<?> getTargetActivity() {
    return MainActivity.class;
  }

  @Override
  protected void addSplashImages(List<SplashImgResource> imageList) {
    imageList.add(new SplashImgResource(this, R.drawable.splash, 2000, 255.0F, true));
  }
}
