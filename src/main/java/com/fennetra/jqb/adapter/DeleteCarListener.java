/*
 * Asks the user to confirm unbinding a car. A click opens an action sheet titled with the
 * confirm_unbind text, with one red confirm item. Its UnbindConfirmListener reads this listener's
 * adapter, car and position to send the delete. Back and outside touches do not cancel the sheet.
 */
package com.fennetra.jqb.adapter;

import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.widget.ActionSheetDialog;
import com.fennetra.jqb.widget.ActionSheetDialog.SheetItemColor;

class DeleteCarListener implements View.OnClickListener {
    final CarInfoAdapter adapter;
    final Car car;
    /**
     * The row position captured at bind time, later recorded as the row to remove.
     */
    final int position;
    DeleteCarListener(CarInfoAdapter adapter, Car car, int position) {
        this.adapter = adapter;
        this.car = car;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new ActionSheetDialog(adapter.context)
                .builder()
                .setTitle(adapter.context.getResources().getString(R.string.confirm_unbind))
                .setCancelable(false).
                setCanceledOnTouchOutside(false).
                addSheetItem(adapter.context.getResources().getString(R.string.confirm), ActionSheetDialog.SheetItemColor.Red, new UnbindConfirmListener(this))
                .show();
    }
}
