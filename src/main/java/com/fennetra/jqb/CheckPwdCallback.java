/*
 * Handles the reply to a password check in the phone-update flow. On rcode "200" it toasts success
 * and switches the activity from the first panel to the second. Any other code toasts a failure
 * message. A network failure shows the throwable, and onFinish hides the loading indicator.
 */
package com.fennetra.jqb;

import android.graphics.Color;
import android.view.View;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class CheckPwdCallback extends ApiResponseHandler {
    final UpdatePhoneActivity activity;

    CheckPwdCallback(UpdatePhoneActivity activity, Class responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        // Kept on the activity before the check, so the activity's field holds this reply whatever
        // its code.
        this.activity.verifyResult = (Result) response;
        // Only the literal code "200" counts as success; the red highlight then moves from the
        // first step label to the second.
        if (this.activity.verifyResult.getRcode().equals("200")) {
            JqbApplication.showToast(R.string.check_pwd_suc);
            this.activity.registerPanel1.setVisibility( View.GONE);
            this.activity.registerPanel2.setVisibility( View.VISIBLE);
            this.activity.stepTv1.setTextColor(Color.BLACK);
            this.activity.stepTv2.setTextColor(Color.RED);
            return;
        }
        JqbApplication.showToast(R.string.check_pwd_failed);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonResponse, Object errorResponse) {
        JqbApplication.showError(throwable);
    }

    @Override
    public void onFinish() {
        // The base finish handling runs before the loading indicator is hidden.
        super.onFinish();
        this.activity.hideLoading();
    }
}
