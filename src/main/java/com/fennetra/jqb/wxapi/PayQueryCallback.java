/*
 * Receives the server's answer to the wallet pay query that WXPayEntryActivity.onResp starts. A
 * response parsed as PayResult with a non-empty pay time counts as success: its fields are copied
 * into the activity, payStatus becomes "0" and the result screen is drawn, after which the order
 * number, member number and station id shared in JqbApplication are cleared. Any other response
 * body is read as a Result, and its rcode chooses the toast message.
 */
package com.fennetra.jqb.wxapi;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import cz.msebera.android.httpclient.Header;

/**
 * Handles the result of the pay query
 */
class PayQueryCallback extends ApiResponseHandler {

    final WXPayEntryActivity activity;

    PayQueryCallback(WXPayEntryActivity activity, final Class<?> responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          String responseString, Object response) {
        // The cast holds because the activity builds this handler with PayResult.class.
        PayResult result = (PayResult) response;
        if (result != null && !StringUtil.isEmpty(result.getPaydatetime())) {

            activity.payTime = result.getPaydatetime();
            activity.stationName = result.getStationname();
            activity.memberNo = result.getMemno();
            activity.payStatus = "0";

            activity.showPayResult();

            // Cleared only on success; the other paths leave these shared values as they are.
            JqbApplication.outTradeNoWx = "";
            JqbApplication.memNo = "";
            JqbApplication.stationId = "";
        } else {
            Result res = GsonUtil.fromJson(responseString, Result.class);
            JqbApplication.showToast(ErrorMessages.getMessageResId(res.getRcode()));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable error, String content, Object errorResponse) {
        activity.hideLoading();

        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hides the loading indicator that onResp showed before the query.
        activity.hideLoading();
    }
}
