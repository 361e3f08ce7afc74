/*
 * Map detail tap on WebStaActivity: opens NavActivity for navigation, passing the activity's
 * current station as the "station" extra.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class WebStaMapDetailClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaMapDetailClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent  intent = new Intent(activity, NavActivity.class);
        intent.putExtra("station", activity.station);
        activity.startActivity(intent);
    }
}
