/*
 * Fills the index page's hot-news slider from the reply, which is cast to an ArrayList and kept as
 * the fragment's hotNewsList. Each item becomes a text slide with its description and image, and
 * its "nweb" value is stored in the slide's bundle so HotNewsSliderClickListener can open the
 * story. An empty list hides the slider instead. A failed request only reports the error.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.HotNews;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

class IndexHotNewsResponseHandler extends JsonResponseHandler {
    final IndexFragment fragment;

    /**
     * 首页热点新闻响应
     */
    IndexHotNewsResponseHandler(IndexFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        fragment.hotNewsList = (ArrayList) response;

        if (fragment.hotNewsList.size() > 0) {
            fragment.slider.setVisibility(View.VISIBLE);
            for (HotNews news : fragment.hotNewsList) {
                TextSliderView sliderView = new TextSliderView(fragment.getActivity());
                sliderView
                        .description(news.getNdesc())
                        .image(news.getNimg())
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(new HotNewsSliderClickListener(IndexHotNewsResponseHandler.this));

                //add your extra information
                sliderView.bundle(new Bundle());
                // HotNewsSliderClickListener reads this key back when the slide is tapped, so the
                // key names must match.
                sliderView.getBundle().putString("nweb", news.getNweb());

                fragment.slider.addSlider(sliderView);
            }

            // These settings are applied after all slides are added: an accordion page transition,
            // an indicator centred at the bottom, animated descriptions and 7000 ms per slide
            // before it moves on.
            fragment.slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            fragment.slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            fragment.slider.setCustomAnimation(new DescriptionAnimation());
            fragment.slider.setDuration(7000);
            fragment.slider.addOnPageChangeListener(new HotNewsSliderPageListener(IndexHotNewsResponseHandler.this));
        } else {
            // With no news the slider is GONE rather than INVISIBLE, so it takes no layout space.
            fragment.slider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
                          String rawJsonData, Object response) {
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
