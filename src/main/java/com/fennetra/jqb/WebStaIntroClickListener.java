/*
 * The text is taken from stationDescTv rather than from StationDetail, so it is whatever
 * StationDetailHandler last displayed there, or the view's initial text if no reply has arrived
 * yet.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

/**
 * The introduction's "more": opens StationIntroActivity with the station's description.
 */
class WebStaIntroClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaIntroClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StationIntroActivity.class);
        intent.putExtra("intro", activity.stationDescTv.getText().toString());
        activity.startActivity(intent);
    }
}
