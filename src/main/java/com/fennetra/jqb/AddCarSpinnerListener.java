/*
 * Copies the spinner entry the user chose into the activity's shortProcopy text view. It reads the
 * entry by position from the activity's provinceAdapter, and does nothing when the selection is
 * cleared.
 */
package com.fennetra.jqb;

import android.view.View;
import android.widget.AdapterView;

class AddCarSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AddCarActivity activity;

    AddCarSpinnerListener(AddCarActivity addCarActivity) {
        this.activity = addCarActivity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.shortProcopy.setText(this.activity.provinceAdapter.getItem(position).toString());
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
