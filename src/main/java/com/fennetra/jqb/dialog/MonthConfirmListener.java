/*
 * On click, has the month picker send its value through sendResult, which closes the dialog only
 * when a target is set.
 */
package com.fennetra.jqb.dialog;

import android.view.View;

/**
 * 月份选择监听
 */
class MonthConfirmListener implements View.OnClickListener {
    final JqbBankMonthSelectHelp fragment;
    MonthConfirmListener(JqbBankMonthSelectHelp fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendResult();
    }

}
