/*
 * Closes the month picker dialog on click without sending any value to the target fragment.
 */
package com.fennetra.jqb.dialog;

import android.view.View;

/**
 * 月份选择取消监听
 */
class MonthCancelListener implements View.OnClickListener {
    final JqbBankMonthSelectHelp fragment;
    MonthCancelListener(JqbBankMonthSelectHelp fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }

}
