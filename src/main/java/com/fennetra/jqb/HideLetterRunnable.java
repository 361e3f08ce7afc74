/*
 * Hides the letter overlay; CityLetterListener posts it 1500 ms after a letter tap and cancels
 * earlier posts.
 */
package com.fennetra.jqb;

import android.view.View;

class HideLetterRunnable implements Runnable {

    HideLetterRunnable(CityListActivity activity) {
        this.activity = activity;
    }

    final CityListActivity activity;

    @Override
    public void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
