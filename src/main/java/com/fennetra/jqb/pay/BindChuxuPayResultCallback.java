/*
 * Handles the reply to a card payment submitted from JqbPayBindChuxuFragment. A PayResult with a
 * pay time opens JqbPayEndActivity, may save the returned card on the current user, and finishes
 * the hosting activity. Any other reply is reparsed as a Result, whose rcode chooses the toast,
 * may drop the coupon and may replace outTradeNo. The error and failure paths turn querenzhifu
 * back on in red, and both onFailure and onFinish hide the loading view.
 */
package com.fennetra.jqb.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import com.fennetra.jqb.http.ApiResponseHandler;

import cz.msebera.android.httpclient.Header;

class BindChuxuPayResultCallback extends ApiResponseHandler {
    final JqbPayBindChuxuFragment fragment;

    BindChuxuPayResultCallback(JqbPayBindChuxuFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object obj) {
        PayResult payResult = (PayResult) obj;

        if (payResult != null && !StringUtil.isEmpty(payResult.getPaydatetime())) {
            Intent intent = new Intent(fragment.getActivity(),
                    JqbPayEndActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("paydatetime", payResult.getPaydatetime());
            bundle.putString("bankname", payResult.getBankname());
            bundle.putString("lastno", payResult.getLastno());
            bundle.putString("stationname", payResult.getStationname());
            bundle.putString("memno", payResult.getMemno());
            bundle.putString("issuccess", "0");

            intent.putExtras(bundle);

            // Only when isupdateuser is exactly "0" are the last digits and the bank name copied
            // onto the user held by the fragment.
            if ("0".equals(payResult.getIsupdateuser())) {
                fragment.user.setBankno(payResult.getLastno());
                fragment.user.setBankname(payResult.getBankname());
                // The running application stores the updated user.
                JqbApplication jqbApplication = JqbApplication.getInstance();
                jqbApplication.updateUser(fragment.user);
            }

            // The intent is started from the fragment, but it is the host activity that finishes,
            // which closes the whole payment screen.
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        } else {
            Result responseResult = GsonUtil.fromJson(responseString, Result.class);

            // On rcode 112 the coupon is dropped, and the amount to pay goes back to the full
            // transaction amount; for example, a transAmount of 50 gives a userAmount of 50.
            if ("112".equals(responseResult.getRcode())) {
                fragment.couponMoney = 0;
                fragment.couponId = "";
                fragment.couponRelease = "";

                fragment.userAmount = fragment.transAmount;
                // payMoneyView is a static field of JqbPayBindActivity, so it is written here
                // directly rather than through the fragment.
                JqbPayBindActivity.payMoneyView.setText("￥" + fragment.transAmount);
            }
            JqbApplication.showToastWithGravity(ErrorMessages.getMessageResId(responseResult.getRcode()), Gravity.CENTER);
            fragment.querenzhifu.setEnabled(true);
            fragment.querenzhifu.setBackgroundResource(R.color.red);
            if (ErrorMessages.isDismissible(responseResult.getRcode()))
            {
                fragment.outTradeNo = responseResult.getResult();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String responseString, Object obj) {
        fragment.querenzhifu.setEnabled(true);
        fragment.querenzhifu.setBackgroundResource(R.color.red);
        fragment.hideLoading();
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.hideLoading();
    }
}
