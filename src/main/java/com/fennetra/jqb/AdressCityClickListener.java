/*
 * Opens CityListActivity for a result under request code 777, so AdressActivity must check for
 * that code when the reply comes back.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class AdressCityClickListener implements View.OnClickListener {

    final AdressActivity activity;

    AdressCityClickListener(AdressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,CityListActivity.class);
        activity.startActivityForResult(intent, 777);
    }
}
