/*
 * Submits the card details typed into JqbPayBindChuxuFragment as a payment through
 * JqbApi.payByEpayWithCard, but only after validateBankInfo passes and a network is available.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.util.NetworkUtil;

class JqbPayBindChuxuSubmitListener implements View.OnClickListener {
    final JqbPayBindChuxuFragment fragment;

    JqbPayBindChuxuSubmitListener(JqbPayBindChuxuFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.validateBankInfo()) {
            String cerNo = fragment.et_cerno.getText().toString();
            String cerName = fragment.et_cername.getText().toString();
            String bankMobile = fragment.et_bankmobile.getText().toString();
            String bankNo = fragment.et_bankno.getText().toString();

            // With no network, only a toast is shown; the button and the loading view are left
            // untouched.
            if (!NetworkUtil.isNetworkAvailable()) {
                JqbApplication.showToast(R.string.tip_no_internet);
            } else {
                fragment.showLoading(R.string.paying);
                // The button is turned off and grayed before the request, so it cannot be pressed
                // again while the request runs; BindChuxuPayResultCallback turns it back on when
                // the payment does not go through.
                fragment.querenzhifu.setEnabled(false);
                fragment.querenzhifu.setBackgroundResource(R.color.gray);

                // The two empty strings and the literal "1" are passed as they stand, and the
                // reply goes to fragment.payCallback.
                JqbApi.payByEpayWithCard(fragment.userId, fragment.token, fragment.stationId, fragment.memNo, fragment.transAmount, fragment.userAmount, fragment.couponId,
                        cerNo, cerName, bankNo, bankMobile, "", "", fragment.outTradeNo,
                        fragment.couponRelease, "" + fragment.couponMoney, "1", fragment.payCallback);
            }
        }
    }
}
