/*
 * Handles a server reply parsed as a Result. Code "200" opens the password-reset step on the
 * activity, and any other code is mapped to a message resource and toasted. Network failures show
 * the throwable.
 */
package com.fennetra.jqb;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class ConfirmResultCallback extends ApiResponseHandler {
    final UnForgetPwdActivity activity;

    ConfirmResultCallback(UnForgetPwdActivity activity, Class responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        Result result = (Result) response;
        // Comparing from the literal side keeps a null rcode on the toast branch instead of
        // throwing.
        if ("200".equals(result.getRcode())) {
            this.activity.openResetPwd();
        } else {
            JqbApplication.showToast(ErrorMessages.getMessageResId(result.getRcode()));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonResponse, Object errorResponse) {
        JqbApplication.showError(throwable);
    }

    @Override
    public void onFinish() {
        // Hides the activity's loading indicator after the base finish handling.
        super.onFinish();
        this.activity.hideLoading();
    }
}
