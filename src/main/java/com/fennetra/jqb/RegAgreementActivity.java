package com.fennetra.jqb;

import com.fennetra.jqb.pay.PayAgreementActivity;

/**
 * Shows the registration agreement, loaded from an asset as HTML, as the payment agreement is.
 */
public class RegAgreementActivity extends PayAgreementActivity {

    @Override
    protected String getAgreementAsset() {
        return "reg_agree.txt";
    }
}
