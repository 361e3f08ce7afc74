/*
 * Page-change listener that IndexHotNewsResponseHandler registers on the hot-news slider once the
 * slides are built. It is given that handler at construction and receives scroll, selection and
 * scroll-state events for the slider's pages.
 */
package com.fennetra.jqb;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

class HotNewsSliderPageListener implements ViewPagerEx.OnPageChangeListener {
    // unused
    final IndexHotNewsResponseHandler responseHandler;

    HotNewsSliderPageListener(IndexHotNewsResponseHandler responseHandler) {
        this.responseHandler = responseHandler;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
