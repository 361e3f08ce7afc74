/*
 * First-run guide built on AppIntro with three layout slides and a fade transition. The Done
 * button is hidden, so leaving goes through Skip or the getStarted handler, both of which finish
 * the activity; the other callbacks do nothing.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;

import com.github.paolorotolo.appintro.AppIntro;
import com.fennetra.jqb.util.GuideFragment;

/**
 *用户指南使用介绍开屏界面
 */
public class GuideActivity extends AppIntro {
    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(GuideFragment.newInstance(R.layout.fragment_first_guide));
        addSlide(GuideFragment.newInstance(R.layout.fragment_second_guide));
        addSlide(GuideFragment.newInstance(R.layout.fragment_third_guide));


        showDoneButton(false);
        setNavBarColor("#3F51B5");
        setFadeAnimation();
    }

    @Override
    public void onSkipPressed() {
        finish();
    }

    @Override
    public void onDonePressed() {
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onSlideChanged() {

    }
    /**
     * Click handler taking a View; it closes the guide just as onSkipPressed does.
     */
    public void getStarted(View v) {
        finish();
    }
}
