/*
 * Receives a server reply parsed into a CheckNum and stores it on the activity. If no message id
 * came back, it resets the SMS button and shows an error toast. Otherwise it makes the confirm
 * button clickable and red. A network failure shows the throwable, and onFinish hides the loading
 * indicator after the base handling.
 */
package com.fennetra.jqb;

import android.graphics.Color;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.CheckNum;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.GsonUtil;
import com.fennetra.jqb.util.StringUtil;

import cz.msebera.android.httpclient.Header;

class CheckNumCallback extends ApiResponseHandler {
    final UnForgetPwdActivity activity;

    CheckNumCallback(UnForgetPwdActivity activity, Class responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        // Stored even when null or without an id, so the activity's field always holds the latest
        // reply.
        this.activity.checkNum = (CheckNum) response;
        if (this.activity.checkNum == null || StringUtil.isEmpty(this.activity.checkNum.getMessid())) {
            this.activity.countdownTimer.resetSmsButton();
            // With no usable id, the raw JSON is parsed again as a Result so its rcode can be
            // mapped to a message resource for the toast.
            JqbApplication.showToast(ErrorMessages.getMessageResId(GsonUtil.fromJson(rawJsonResponse, Result.class).getRcode()));
            return;
        }
        this.activity.btnConfirm.setClickable(true);
        this.activity.btnConfirm.setBackgroundColor(Color.RED);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonResponse, Object errorResponse) {
        JqbApplication.showError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.hideLoading();
    }
}
