/*
 * Click listener that dismisses the dialog held by an AlertDialogBuilder; the builder's dialog
 * field must be set before any click arrives.
 */
package com.fennetra.jqb.widget;

import android.view.View;

/**
 * Handles dismiss button click
 */
class DialogDismissListener implements View.OnClickListener {

    final AlertDialogBuilder holder;

    DialogDismissListener(AlertDialogBuilder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
