/*
 * On click, asks the year picker to send its value to the target; the dialog is dismissed only
 * when a target is set.
 */
package com.fennetra.jqb.dialog;

import android.view.View;

/**
 * 年份选择监听
 */
class YearConfirmListener implements View.OnClickListener {
    final JqbBankYearSelectHelp fragment;
    YearConfirmListener(JqbBankYearSelectHelp fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendResult();
    }

}
