/*
 * On click, shows an action sheet titled as a call prompt whose only item is the station's phone
 * number, handled by NavCallPhoneItemListener. Neither back nor touching outside can close the
 * sheet.
 */
package com.fennetra.jqb;

import android.view.View;

import com.fennetra.jqb.widget.ActionSheetDialog;
import com.fennetra.jqb.widget.ActionSheetDialog.SheetItemColor;

class NavCallPhoneClickListener implements View.OnClickListener {

    final NavActivity activity;

    NavCallPhoneClickListener(NavActivity navActivity) {
        this.activity = navActivity;
    }

    public void onClick(View view) {
        (new ActionSheetDialog(this.activity)).builder().setTitle("拨打电话").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(this.activity.station.getPhonecall(), SheetItemColor.Red, new NavCallPhoneItemListener(this)).show();
    }
}
