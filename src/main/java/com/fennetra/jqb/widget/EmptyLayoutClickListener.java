/*
 * Click listener on an EmptyLayout that passes the click to the layout's own listener only while
 * clicks are enabled and a listener is set; otherwise the click is dropped.
 */
package com.fennetra.jqb.widget;

import android.view.View;

/**
 * Forwards click if needed
 */
class EmptyLayoutClickListener implements View.OnClickListener {

    final EmptyLayout layout;

    EmptyLayoutClickListener(EmptyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.clickEnabled && layout.clickListener != null) {
            layout.clickListener.onClick(v);
        }
    }
}
