package com.fennetra.jqb;

import android.view.View;

/**
 * Click listener that does nothing, used where a click should be swallowed.
 */
class WebStaNoopClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaNoopClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {}
}
