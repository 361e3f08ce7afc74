/*
 * Shows a BankYearHelp on click, passing the owning JqbPayBindXinyongFragment's fragment manager
 * and setting that fragment as the target under request code 1.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.dialog.BankYearHelp;

class YearHelpClickListener implements View.OnClickListener {

    final JqbPayBindXinyongFragment fragment;

    YearHelpClickListener(JqbPayBindXinyongFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View view) {
        BankYearHelp yearHelp = new BankYearHelp();
        yearHelp.setTargetFragment(fragment, 1);
        yearHelp.show(fragment.getFragmentManager(), "");
    }
}
