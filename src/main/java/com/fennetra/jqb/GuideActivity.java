package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;

import com.github.paolorotolo.appintro.a;
import com.fennetra.jqb.util.GuideFragment;

/**
 *用户指南使用介绍开屏界面
 */
public class GuideActivity extends a {
    @Override
    public void b(Bundle savedInstanceState) {
        // Pages are added in display order: first, second, third.
        b(GuideFragment.newInstance(R.layout.fragment_first_guide));
        b(GuideFragment.newInstance(R.layout.fragment_second_guide));
        b(GuideFragment.newInstance(R.layout.fragment_third_guide));


        c(false);
        a("#3F51B5");
        k();
    }

    @Override
    public void l() {
        finish();
    }

    @Override
    public void m() {
    }

    @Override
    public void n() {

    }
    /**
     * Click handler taking a View; it closes the guide just as line 352 does.
     */
    public void getStarted(View v) {
        finish();
    }
}
