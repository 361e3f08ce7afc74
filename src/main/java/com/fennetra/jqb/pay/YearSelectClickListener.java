/*
 * Shows a JqbBankYearSelectHelp on click, passing the owning JqbPayBindXinyongFragment's fragment
 * manager and setting that fragment as the target under request code 1.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.dialog.JqbBankYearSelectHelp;

class YearSelectClickListener implements View.OnClickListener {

    final JqbPayBindXinyongFragment fragment;

    YearSelectClickListener(JqbPayBindXinyongFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View view) {
        JqbBankYearSelectHelp help = new JqbBankYearSelectHelp();
        help.setTargetFragment(fragment, 1);
        help.show(fragment.getFragmentManager(), "");
    }
}
