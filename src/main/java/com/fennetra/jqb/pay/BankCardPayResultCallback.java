/*
 * Handles the server's reply to a bank card payment made from JqbPayActivity. A reply that parses
 * to a PayResult with a pay time opens JqbPayEndActivity and closes the payment screen. Any other
 * reply is parsed again as a plain Result, whose rcode picks the toast, may clear the coupon and
 * may replace outTradeNo. The error and failure paths turn zhifufangshiqueding back on with a red
 * background, and both onFailure and onFinish hide the loading view.
 */
package com.fennetra.jqb.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import com.fennetra.jqb.http.ApiResponseHandler;

import cz.msebera.android.httpclient.Header;

class BankCardPayResultCallback extends ApiResponseHandler {
    final JqbPayActivity activity;

    BankCardPayResultCallback(JqbPayActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object obj) {
        PayResult payResult = (PayResult) obj;

        // A missing or empty pay time counts as not paid, even when the response parsed.
        if (payResult != null && !StringUtil.isEmpty(payResult.getPaydatetime())) {
            Intent intent = new Intent(activity,
                    JqbPayEndActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("paydatetime", payResult.getPaydatetime());
            bundle.putString("bankname", payResult.getBankname());
            bundle.putString("lastno", payResult.getLastno());
            bundle.putString("stationname", payResult.getStationname());
            bundle.putString("memno", payResult.getMemno());
            // JqbPayEndActivity reads these keys; on this path issuccess is always "0".
            bundle.putString("issuccess", "0");

            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Finishing removes the payment screen, so going back from the end screen does not
            // return to it.
            activity.finish();
        } else {
            // The same body is parsed a second time, as a Result, to read rcode and result.
            Result responseResult = GsonUtil.fromJson(responseString, Result.class);
            if ("112".equals(responseResult.getRcode())) {
                activity.couponMoney = 0;
                // With the minimum at Double.MAX_VALUE, the amount >= couponMinCondition test in
                // PayAmountTextWatcher can never pass, so later edits show no discount.
                activity.couponMinCondition = Double.MAX_VALUE;
                activity.couponId = "";
                activity.couponRelease = "";
                activity.paycouponLayout.setVisibility(View.GONE);
                // Shows the raw text of tranmentEdit as the amount due, with no coupon taken off.
                activity.tv_usermoney.setText("￥" + activity.tranmentEdit.getText().toString());
            }
            JqbApplication.showToastWithGravity(ErrorMessages.getMessageResId(responseResult.getRcode()), Gravity.CENTER);
            activity.zhifufangshiqueding.setEnabled(true);
            activity.zhifufangshiqueding.setBackgroundResource(R.color.red);
            if (ErrorMessages.isDismissible(responseResult.getRcode()))
            {
                // For rcodes that ErrorMessages counts as dismissible, the server's result
                // replaces the trade number held by the activity.
                activity.outTradeNo = responseResult.getResult();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String responseString, Object obj) {
        activity.zhifufangshiqueding.setEnabled(true);
        activity.zhifufangshiqueding.setBackgroundResource(R.color.red);
        activity.hideLoading();
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }
}
