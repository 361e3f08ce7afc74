/*
 * Handles the reply to a WeChat order request from JqbPayActivity. An order with a prepay id is
 * copied field by field into a new PayReq kept on the activity, its trade number is stored in
 * outTradeNoWx, and the request is handed to activity.wxApi. Any other reply is reparsed as a
 * Result, whose rcode picks the toast, may drop the coupon and may replace outTradeNoWx. The error
 * and failure paths turn zhifufangshiqueding back on in red, and both onFailure and onFinish hide
 * the loading view.
 */
package com.fennetra.jqb.pay;

import android.view.Gravity;
import android.view.View;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.model.WeixinOrder;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import com.fennetra.jqb.http.ApiResponseHandler;

import cz.msebera.android.httpclient.Header;

class WeixinPayResultCallback extends ApiResponseHandler {
    final JqbPayActivity activity;

    WeixinPayResultCallback(JqbPayActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object obj) {

        WeixinOrder weixinOrder = (WeixinOrder) obj;
        // An empty prepay id is handled as a failure, even when the order parsed.
        if (weixinOrder != null && !StringUtil.isEmpty(weixinOrder.getPrepayid())) {
            // The request is kept on the activity, where PayAmountTextWatcher clears it once the
            // amount is edited.
            activity.payReq = new PayReq();
            activity.payReq.appId = weixinOrder.getAppid();
            activity.payReq.partnerId = weixinOrder.getPartnerid();
            activity.payReq.prepayId = weixinOrder.getPrepayid();
            activity.payReq.nonceStr = weixinOrder.getNoncestr();
            activity.payReq.timeStamp = weixinOrder.getTimestamp();
            activity.payReq.packageValue = weixinOrder.getPackageValue();
            activity.payReq.sign = weixinOrder.getSign();
            activity.payReq.extData = "app data";
            activity.outTradeNoWx = weixinOrder.getOut_trade_no();
            activity.wxApi.sendReq(activity.payReq);
        } else {
            Result responseResult = GsonUtil.fromJson(responseString, Result.class);
            if ("112".equals(responseResult.getRcode())) {
                activity.couponMoney = 0;
                // As with a bank card reply, the Double.MAX_VALUE minimum keeps later amount edits
                // from showing any discount.
                activity.couponMinCondition = Double.MAX_VALUE;
                activity.couponId = "";
                activity.couponRelease = "";
                activity.paycouponLayout.setVisibility(View.GONE);
                activity.tv_usermoney.setText("￥" + activity.tranmentEdit.getText().toString());
            }
            JqbApplication.showToastWithGravity(ErrorMessages.getMessageResId(responseResult.getRcode()), Gravity.CENTER);
            activity.zhifufangshiqueding.setEnabled(true);
            activity.zhifufangshiqueding.setBackgroundResource(R.color.red);
            if (ErrorMessages.isDismissible(responseResult.getRcode()))
            {
                // For dismissible rcodes, the server's result goes into the WeChat trade number,
                // not into outTradeNo.
                activity.outTradeNoWx = responseResult.getResult();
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
