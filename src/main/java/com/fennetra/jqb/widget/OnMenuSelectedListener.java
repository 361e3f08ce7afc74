package com.fennetra.jqb.widget;

import android.view.View;

/**
 * Receives the selection of a drop-down menu item.
 */
public interface OnMenuSelectedListener {

    /**
     * Called when a menu item is selected.
     * @param view The view of the clicked item.
     * @param position Position of the selected item in the list.
     * @param selectedIndex Index of the menu the item belongs to.
     */
    void onItemSelected(View view, int position, int selectedIndex);
}
