/*
 * On click, opens a non-cancellable action sheet with two map items. Each item's listener receives
 * this object as its owner and, when confirmed, reads NavActivity's station and targetPoint
 * through its activity field.
 */
package com.fennetra.jqb;

import android.view.View;

import com.fennetra.jqb.widget.ActionSheetDialog;
import com.fennetra.jqb.widget.ActionSheetDialog.SheetItemColor;

class NavMapSelectClickListener implements View.OnClickListener {

    final NavActivity activity;

    NavMapSelectClickListener(NavActivity navActivity) {
        this.activity = navActivity;
    }

    public void onClick(View view) {
        (new ActionSheetDialog(this.activity)).builder().setTitle("地图导航").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("高德地图", SheetItemColor.Red, new NavAmapItemListener(this)).addSheetItem("百度地图", SheetItemColor.Red, new NavBaiduMapItemListener(this)).show();
    }
}
