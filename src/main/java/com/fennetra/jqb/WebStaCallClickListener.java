/*
 * Call button on WebStaActivity: shows an action sheet titled for dialling, with a single red item
 * holding the station's phone number, whose tap is handled by WebStaCallItemListener. Neither the
 * back key nor touching outside closes it.
 */
package com.fennetra.jqb;

import android.view.View;

import com.fennetra.jqb.widget.ActionSheetDialog;

class WebStaCallClickListener implements View.OnClickListener {

    final WebStaActivity activity;

    WebStaCallClickListener(WebStaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        new ActionSheetDialog(activity).builder()
                .setTitle("拨打电话")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(activity.station.getPhonecall(), ActionSheetDialog.SheetItemColor.Red,new WebStaCallItemListener(this)).show();
    }
}
