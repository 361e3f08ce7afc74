/*
 * Click listener that closes a DDownMenu by dismissing its popup window, which also fires any
 * dismiss listener set on that popup.
 */
package com.fennetra.jqb.widget;

import android.view.View;

/**
 * Handles menu bar close
 */
class MenuCloseListener implements View.OnClickListener {

    final DDownMenu menu;

    MenuCloseListener(DDownMenu ddownMenu) {
        this.menu = ddownMenu;
    }

    @Override
    public void onClick(View v) {
        menu.popupWindow.dismiss();
    }
}
