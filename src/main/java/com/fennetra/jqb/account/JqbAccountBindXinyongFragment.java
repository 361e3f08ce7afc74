package com.fennetra.jqb.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.pay.JqbPayBindXinyongFragment;

/**
 * Credit card tab of the recharge flow. It shows the pay tab's form and runs its checks, but its
 * submit sends no payment: a valid form goes on to the SMS check screen.
 */
public class JqbAccountBindXinyongFragment extends JqbPayBindXinyongFragment {

    @Override
    protected void loadArguments(Bundle bundle) {
        // The recharge form reads no payment details, so null or empty arguments are fine.
    }

    @Override
    public void initListeners(View v) {
        super.initListeners(v);
        v.findViewById(R.id.bt_querenzhifu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_querenzhifu) {
            if (validateBankInfo()) {
                startActivity(new Intent(getActivity(), JqbAccountCheckSMSActivity.class));
            }
        } else {
            super.onClick(v);
        }
    }
}
