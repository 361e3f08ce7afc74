/*
 * Click handler that closes the city list screen without setting a result, so no city is returned
 * to the caller.
 */
package com.fennetra.jqb;

import android.view.View;

class CityCloseListener implements View.OnClickListener {

    CityCloseListener(CityListActivity activity) {
        this.activity = activity;
    }

    final CityListActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
