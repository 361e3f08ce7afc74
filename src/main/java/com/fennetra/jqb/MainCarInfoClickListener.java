/*
 * Opens CarInfoActivity from MainActivity on click, with no extras, so the car screen receives no
 * data from here.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class MainCarInfoClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCarInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CarInfoActivity.class);
        activity.startActivity(intent);
    }
}
