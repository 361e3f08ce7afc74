/*
 * Dismisses the activity's dialog on any click; the dialog field must already be assigned.
 */
package com.fennetra.jqb;

import android.view.View;

class NavDismissClickListener implements View.OnClickListener {

    final NavActivity activity;

    NavDismissClickListener(NavActivity navActivity) {
        this.activity = navActivity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
