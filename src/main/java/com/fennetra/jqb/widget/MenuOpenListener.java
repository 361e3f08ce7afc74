/*
 * Click listener for one title of a DDownMenu. It loads that title's adapter into the list the
 * titles share, sizes the list, styles the title as open and shows the popup under the title's
 * layout. Each title has its own instance with a fixed position, and the currentIndex it stores is
 * the index that MenuItemClickListener reads later.
 */
package com.fennetra.jqb.widget;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Handles menu open
 */
class MenuOpenListener implements View.OnClickListener {

    final DDownMenu menu;
    final int position;
    final RelativeLayout layout;

    MenuOpenListener(DDownMenu menu, int position, RelativeLayout layout) {
        this.menu = menu;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        menu.listView.setAdapter(menu.adapters.get(position));
        // A list longer than maxVisibleItems is capped at that many rows: the first row is
        // measured with no limit and its height multiplied. For example, a 40 px row with
        // maxVisibleItems 5 gives a 200 px list, and the other rows scroll.
        if (menu.adapters.get(position).getCount() > menu.maxVisibleItems) {
            View listItem = menu.adapters.get(position).getView(0, null, menu
                    .listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, listItem.getMeasuredHeight() * menu.maxVisibleItems);
            menu.listView.setLayoutParams(params);
        } else {
            View listItem = menu.adapters.get(position).getView(0, null, menu
                    .listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // A WRAP_CONTENT height, so short lists size to their rows.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menu.listView.setLayoutParams(params);
        }
        // The divider is removed only when showDivider is false; otherwise the list keeps its
        // current divider.
        if (!menu.showDivider) {
            menu.listView.setDivider(null);
        }
        menu.listView.setBackgroundColor(menu.listBgColor);
        menu.listView.setSelector(menu.listSelector);

        // Set before the popup shows, so the next item click updates this title.
        menu.currentIndex = position;

        menu.titleViews.get(position).setTextColor(menu.selectedTextColor);
        menu.layouts.get(position).setBackgroundColor(menu.selectedBgColor);
        menu.arrows.get(position).setImageResource(menu.arrowUpRes);

        menu.popupWindow.showAsDropDown(layout);
    }
}
