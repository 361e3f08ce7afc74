/*
 * Shows the activity's no-car image whenever its adapter reports no items and hides it otherwise,
 * each time the observed data set changes.
 */
package com.fennetra.jqb;

import android.database.DataSetObserver;
import android.view.View;

class CarEmptyObserver extends DataSetObserver {

    CarEmptyObserver(CarInfoActivity activity) {
        this.activity = activity;
    }

    final CarInfoActivity activity;

    @Override
    public void onChanged() {
        super.onChanged();
        if (activity.adapter.getCount() > 0) {
            activity.noCarImg.setVisibility(View.GONE);
        } else {
            activity.noCarImg.setVisibility(View.VISIBLE);
        }
    }
}
