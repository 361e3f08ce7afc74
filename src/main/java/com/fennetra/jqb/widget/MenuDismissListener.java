/*
 * Popup dismiss listener that gives every DDownMenu title its closed look again, setting the down
 * arrow, normal background and normal text color.
 */
package com.fennetra.jqb.widget;

import android.widget.PopupWindow;

/**
 * Handles menu dismiss
 */
class MenuDismissListener implements PopupWindow.OnDismissListener {

    final DDownMenu menu;

    MenuDismissListener(DDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        // arrows, layouts and titleViews must each hold at least menuCount entries, or get(i)
        // throws.
        for (int i = 0; i < menu.menuCount; i++) {
            menu.arrows.get(i).setImageResource(menu.arrowDownRes);
            menu.layouts.get(i).setBackgroundColor(menu.normalBgColor);
            menu.titleViews.get(i).setTextColor(menu.normalTextColor);
        }
    }
}
