/*
 * Navigation icon on WebStaActivity: opens NavActivity with the station as the "station" extra.
 * This happens only once station has been set; before that, taps do nothing.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class WebStaNavIconClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaNavIconClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.station!=null){
            Intent  intent = new Intent(activity, NavActivity.class);
            intent.putExtra("station", activity.station);
            activity.startActivity(intent);
        }
    }
}
