/*
 * On click, validates the card form in the owning fragment, reads its fields and sends a card
 * payment request through JqbApi.payByEpayWithCard. The fragment's payCallback receives the
 * result. The submit button is disabled and greyed before the network check so a second tap cannot
 * send a duplicate request. This listener re-enables the button only on the no-network path.
 */
package com.fennetra.jqb.pay;

import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.util.NetworkUtil;

class PayBindSubmitListener implements View.OnClickListener {

    final JqbPayBindXinyongFragment fragment;

    PayBindSubmitListener(JqbPayBindXinyongFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View v) {
        // When validation fails nothing happens here and the button keeps its current state.
        boolean isValid = fragment.validateBankInfo();
        if (isValid) {
            String identity = fragment.cerNoEdit.getText().toString();
            String userName = fragment.cerNameEdit.getText().toString();
            String cardNumber = fragment.bankNoEdit.getText().toString();
            String phoneNumber = fragment.bankMobileEdit.getText().toString();
            // Expiry is the month text followed directly by the year text, e.g. "08" and "27" give
            // "0827".
            String expiredDate = fragment.monthText.getText().toString() + fragment.yearText.getText().toString();
            String ccv = fragment.ccvEdit.getText().toString();

            // 不能再次提交了
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setBackgroundResource(R.color.gray);
            // 判断网络是否可用
            if (!NetworkUtil.isNetworkAvailable()) {
                // 不可用时，提示内容，并且终止执行
                JqbApplication.showToast(R.string.tip_no_internet);
                // Restores the enabled red state so the user can tap again once the network is
                // back.
                fragment.submitButton.setEnabled(true);
                fragment.submitButton.setBackgroundResource(R.color.red);
            } else {
                fragment.showLoading(R.string.paying);
                // A loading indicator is shown before the call. The coupon amount goes as a string
                // built by concatenation, and the literal "1" is passed as it stands.
                JqbApi.payByEpayWithCard(fragment.userId, fragment.token, fragment.stationId,
                        fragment.memNo, fragment.transAmount, fragment.userAmount, fragment.couponId,
                        identity, userName, cardNumber, phoneNumber, expiredDate, ccv, fragment.outTradeNo, fragment.couponRelease, "" + fragment.couponMoney, "1", fragment.payCallback);
            }
        }
    }
}
