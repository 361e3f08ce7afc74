/*
 * On click, shows an action sheet titled for map navigation, using the map fragment's activity as
 * context. It offers two red entries for external map apps. Each entry's handler is built with
 * this listener, through which it can reach the fragment's state.
 */
package com.fennetra.jqb;

import android.view.View;

import com.fennetra.jqb.widget.ActionSheetDialog;

class MapNavigationMenuClickListener implements View.OnClickListener {
    final MapFragment fragment;

    MapNavigationMenuClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new ActionSheetDialog(fragment.getActivity())
                .builder()
                .setTitle("地图导航")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Red,
                        new AmapPoiLauncher(this))
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Red,
                        new BaiduMapMarkerLauncher(this)).show();
    }
}
