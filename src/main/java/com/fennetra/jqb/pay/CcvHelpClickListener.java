/*
 * Shows a BankCCVHelp on click, passing the owning JqbPayBindXinyongFragment's fragment manager
 * and setting that fragment as the target under request code 1.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.dialog.BankCCVHelp;

class CcvHelpClickListener implements View.OnClickListener {

    final JqbPayBindXinyongFragment fragment;

    CcvHelpClickListener(JqbPayBindXinyongFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View view) {
        BankCCVHelp ccvHelp = new BankCCVHelp();
        ccvHelp.setTargetFragment(fragment, 1);
        ccvHelp.show(fragment.getFragmentManager(), "");
    }
}
