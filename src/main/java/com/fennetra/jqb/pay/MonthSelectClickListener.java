/*
 * Shows a JqbBankMonthSelectHelp on click, passing the owning JqbPayBindXinyongFragment's fragment
 * manager and setting that fragment as the target under request code 1.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.dialog.JqbBankMonthSelectHelp;

class MonthSelectClickListener implements View.OnClickListener {

    final JqbPayBindXinyongFragment fragment;

    MonthSelectClickListener(JqbPayBindXinyongFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View v) {
        JqbBankMonthSelectHelp help = new JqbBankMonthSelectHelp();
        help.setTargetFragment(fragment, 1);
        help.show(fragment.getFragmentManager(), "");
    }
}
