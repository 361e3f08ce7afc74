/*
 * Handles a pick in the open list of a DDownMenu: it closes the popup, stores the position, writes
 * the chosen string into the title of the open menu, marks the row in that menu's adapter and then
 * notifies the selection listener.
 */
package com.fennetra.jqb.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Handles menu item click
 */
class MenuItemClickListener implements android.widget.AdapterView
        .OnItemClickListener {

    final DDownMenu menu;

    MenuItemClickListener(DDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long
            id) {
        menu.popupWindow.dismiss();

        menu.selectedPosition = position;
        // currentIndex was set by MenuOpenListener when this list opened; for example,
        // currentIndex 1 and position 2 put dataLists.get(1)[2] into title 1.
        menu.titleViews.get(menu.currentIndex).setText(menu.dataLists.get
                (menu.currentIndex)[menu.selectedPosition]);
        menu.arrows.get(menu.currentIndex).setImageResource(menu.arrowDownRes);
        menu.adapters.get(menu.currentIndex).setSelectedIndex(menu
                .selectedPosition);

        // With no listener set, a toast appears only when showWarning is on; otherwise the pick
        // goes unreported.
        if (menu.menuSelectedListener == null && menu.showWarning) {
            Toast.makeText(menu.context, "MenuSelectedListener is  null", Toast
                    .LENGTH_LONG).show();
        } else if (menu.menuSelectedListener != null) {
            menu.menuSelectedListener.onItemSelected(view, menu
                    .selectedPosition, menu.currentIndex);
        }
    }
}
