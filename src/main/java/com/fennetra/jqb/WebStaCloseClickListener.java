/*
 * Close button on WebStaActivity: finishes the activity without setting any result, returning to
 * the previous screen.
 */
package com.fennetra.jqb;

import android.view.View;

class WebStaCloseClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaCloseClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
