/*
 * Jumps the city list to the first row of a tapped letter, shows that letter in the overlay and
 * reschedules the shared hide runnable for 1500 ms later. Letters with no entry in alphaIndexer
 * are ignored.
 */
package com.fennetra.jqb;

import android.view.View;

class CityLetterListener implements StringCallback {

    CityLetterListener(CityListActivity activity) {
        this.activity = activity;
    }

    final CityListActivity activity;

    @Override
    public void accept(String letter) {
        if (activity.alphaIndexer.get(letter) != null) {
            int position = activity.alphaIndexer.get(letter);
            activity.cityListView.setSelection(position);

            // sections holds a letter at exactly the positions stored in alphaIndexer, so this
            // lookup is never null.
            activity.overlayView.setText(activity.sections[position]);
            activity.overlayView.setVisibility(View.VISIBLE);
            // Cancelling the earlier pending hide first keeps the overlay up through rapid taps.
            activity.handler.removeCallbacks(activity.letterHelper);
            activity.handler.postDelayed(activity.letterHelper, 1500);
        }
    }
}
