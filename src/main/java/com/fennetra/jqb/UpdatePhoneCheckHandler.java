/*
 * Handles the reply to requesting an SMS code while changing the phone number in
 * UpdatePhoneActivity. A CheckNum with a non-empty message id counts as sent, and the confirm
 * button is enabled and turned red. Anything else stops the countdown, restores the resend button,
 * and shows the server's error, read by parsing the body again as a Result. The loading indicator
 * is hidden when the request ends.
 */
package com.fennetra.jqb;

import android.graphics.Color;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.CheckNum;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import cz.msebera.android.httpclient.Header;

class UpdatePhoneCheckHandler extends ApiResponseHandler{

    final UpdatePhoneActivity activity;

    UpdatePhoneCheckHandler(UpdatePhoneActivity activity, Class clazz) {
        super(clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody,	Object responseObject) {
        activity.checkNum=(CheckNum) responseObject;
        // A null object takes the same path as an empty message id, so a body that did not map to
        // CheckNum is reported as an error.
        if(activity.checkNum==null||StringUtil.isEmpty(activity.checkNum.getMessid())){
            activity.countdownTimer.resetSmsButton();
            Result result=GsonUtil.fromJson(responseBody,Result.class);
            JqbApplication.showToast(ErrorMessages.getMessageResId(result.getRcode()));
        } else {
            activity.btnConfirm.setClickable(true);
            activity.btnConfirm.setBackgroundColor(Color.RED);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, String responseBody,Object responseObject) {
        JqbApplication.showError(e);
    }
    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }
}
