/*
 * Response handler for the request started from ResetPwdActivity. Rcode "200" opens LoginActivity
 * and finishes the activity; any other code shows the message that ErrorMessages maps from that
 * rcode. Transport failures show the error, and onFinish hides the loading indicator after the
 * base class's own finish step.
 */
package com.fennetra.jqb;

import android.content.Intent;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class ResetPwdResultCallback extends ApiResponseHandler {

    final ResetPwdActivity activity;

    ResetPwdResultCallback(ResetPwdActivity resetPwdActivity, Class resultClass) {
        super(resultClass);
        this.activity = resetPwdActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response, Object parsed) {
        Result result = (Result) parsed;
        // Comparing from the literal side sends a null rcode to the error branch instead of
        // throwing.
        if ("200".equals(result.getRcode())) {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            JqbApplication.showToast(ErrorMessages.getMessageResId(result.getRcode()));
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
