/*
 * Opens the story behind a tapped hot-news slide. It reads the "nweb" value that
 * IndexHotNewsResponseHandler puts in each slide's bundle and starts HotNewsActivity with it as
 * the "url" extra, using that handler's fragment as context and launcher.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

class HotNewsSliderClickListener implements BaseSliderView.OnSliderClickListener {
    final IndexHotNewsResponseHandler responseHandler;

    HotNewsSliderClickListener(IndexHotNewsResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // A missing key gives null, which is passed on unchanged as the url.
        String nweb = slider.getBundle().getString("nweb");
        Bundle hotNewsUrlBundle = new Bundle();
        hotNewsUrlBundle.putString("url", nweb);

        Intent intent = new Intent(responseHandler.fragment.getActivity(), HotNewsActivity.class);
        intent.putExtras(hotNewsUrlBundle);
        responseHandler.fragment.startActivity(intent);
    }
}
