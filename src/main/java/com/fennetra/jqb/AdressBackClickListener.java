/*
 * Back button for AdressActivity: it finishes with result code 101 and an empty Intent, which
 * callers can tell apart from the 100 sent for a chosen address.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class AdressBackClickListener implements View.OnClickListener {
    final AdressActivity activity;
    AdressBackClickListener(AdressActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(101, intent);
        activity.finish();
    }
}
