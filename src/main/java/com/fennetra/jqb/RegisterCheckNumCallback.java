/*
 * Response handler that stores the parsed CheckNum on the activity and enables a red confirm
 * button when a non-empty messid came back. Otherwise it re-reads the raw body as a Result, shows
 * the message mapped from its rcode, and resets the SMS button. Transport failures only show the
 * error, and onFinish hides the loading indicator in every case.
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

class RegisterCheckNumCallback extends ApiResponseHandler {

    final RegisterActivity activity;

    RegisterCheckNumCallback(RegisterActivity registerActivity, Class resultClass) {
        super(resultClass);
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response, Object parsed) {
        // This is assigned before the check, even when null, so activity.checkNum always reflects
        // the latest reply.
        this.activity.checkNum = (CheckNum) parsed;
        if (this.activity.checkNum != null && !StringUtil.isEmpty(this.activity.checkNum.getMessid())) {
            this.activity.btnConfirm.setClickable(true);
            this.activity.btnConfirm.setBackgroundColor(Color.RED);
        } else {
            // The raw body is parsed again as a plain Result, because only its rcode is needed to
            // choose the error message.
            Result result = GsonUtil.fromJson(response, Result.class);
            JqbApplication.showToast(ErrorMessages.getMessageResId(result.getRcode()));
            // resetSmsButton cancels the running countdown, so the user can request a new code at
            // once instead of waiting it out.
            this.activity.smsTimer.resetSmsButton();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String response, Object parsed) {
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.hideLoading();
    }
}
