/*
 * Closes the year picker dialog on click without sending any year to the target fragment.
 */
package com.fennetra.jqb.dialog;

import android.view.View;

/**
 * 年份选择取消监听
 */
class YearCancelListener implements View.OnClickListener {
    final JqbBankYearSelectHelp fragment;
    YearCancelListener(JqbBankYearSelectHelp fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }

}
