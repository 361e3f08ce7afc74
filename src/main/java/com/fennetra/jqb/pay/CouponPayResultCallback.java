/*
 * Handles the reply to the coupon query on JqbPayActivity. When the reply carries a station
 * coupon, a trade number and a jqbcoupon, it parses the coupon's price and limits, copies the
 * coupon and trade fields onto the activity, redraws through refreshViews and enables
 * zhifufangshiqueding. Otherwise it shows the message for the rcode and disables the button in
 * gray. A network failure only hides the loading view and reports the error, leaving the button as
 * it was.
 */
package com.fennetra.jqb.pay;

import android.view.Gravity;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.PayCoupon;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import com.fennetra.jqb.http.ApiResponseHandler;

import cz.msebera.android.httpclient.Header;

class CouponPayResultCallback extends ApiResponseHandler {
    final JqbPayActivity activity;

    CouponPayResultCallback(JqbPayActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object obj) {

        PayCoupon payCoupon = (PayCoupon) obj;
        // All three strings must be non-empty; if one is empty, the reply goes down the error
        // branch even though it parsed.
        if (payCoupon != null && !StringUtil.isEmpty(payCoupon.getStationcoupon())
                && !StringUtil.isEmpty(payCoupon.getOuttradeno())
                && !StringUtil.isEmpty(payCoupon.getJqbcoupon())) {
            // A missing or bad number is a parse error: payment stays blocked, as on a failure.
            try {
                // Each value is assigned as soon as it is parsed, so if a later parse throws, the
                // values parsed before it stay on the activity.
                activity.couponMoney = Double.parseDouble(payCoupon.getCouponprice());
                activity.couponMinCondition = Double.parseDouble(payCoupon.getMincondition());
                activity.couponMaxCondition = Double.parseDouble(payCoupon.getMaxcondition());
            } catch (Exception e) {
                e.printStackTrace();
                JqbApplication.showToast(R.string.parse_json_error);
                return;
            }

            activity.couponId = payCoupon.getId();
            activity.couponDesc = payCoupon.getCoupondesc();

            activity.stationName = payCoupon.getStationname();
            activity.couponRelease = payCoupon.getCouponrelease();
            activity.outTradeNo = payCoupon.getOuttradeno();
            activity.outTradeNoWx = payCoupon.getOuttradeno_x();
            activity.outTradeNoC = payCoupon.getOuttradeno_c();
            activity.outTradeNoX = payCoupon.getOuttradeno_x();

            // Runs only after every field above has been set.
            activity.refreshViews();

            activity.zhifufangshiqueding.setEnabled(true);
            activity.zhifufangshiqueding.setBackgroundResource(R.color.red);

        } else {
            Result responseResult = GsonUtil.fromJson(responseString, Result.class);
            JqbApplication.showToastWithGravity(ErrorMessages.getMessageResId(responseResult.getRcode()), Gravity.CENTER);
            activity.zhifufangshiqueding.setEnabled(false);
            activity.zhifufangshiqueding.setBackgroundResource(R.color.gray);
            if ("132".equals(responseResult.getRcode())) {
                // On rcode 132 the result text is shown in place of the station name.
                activity.tv_stationName.setText(responseResult.getResult());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String responseString, Object obj) {
        activity.hideLoading();
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }
}
