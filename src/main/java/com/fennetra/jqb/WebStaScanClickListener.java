/*
 * Scan button on WebStaActivity: starts ScannQRcodePayActivity with no extras and expects no
 * result back, so the current station is not passed on.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.view.View;

class WebStaScanClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaScanClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScannQRcodePayActivity.class);
        activity.startActivity(intent);
    }
}
