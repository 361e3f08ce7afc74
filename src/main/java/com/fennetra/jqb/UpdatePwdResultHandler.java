/*
 * Second step of the password change in UpdatePwdActivity. It runs after UpdatePwdCheckHandler has
 * moved the screen on to the new-password panel, and both handlers write their reply into the same
 * activity.result field.
 */
package com.fennetra.jqb;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

/**
 * Handles the reply to setting a new password; it shows a toast and closes the screen on success,
 * leaving it open otherwise.
 */
class UpdatePwdResultHandler extends ApiResponseHandler{

    final UpdatePwdActivity activity;

    UpdatePwdResultHandler(UpdatePwdActivity activity, Class clazz) {
        super(clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody,	Object responseObject) {
    	activity.result=(Result) responseObject;
        // Only an rcode equal to exactly "200" counts as success; any other value, including
        // "201", shows the failure toast.
        if(activity.result.getRcode().equals("200")){
            JqbApplication.showToast(R.string.method_suc);
            activity.finish();
        }else{
            JqbApplication.showToast(R.string.method_failed);
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, String responseBody,Object responseObject) {
        JqbApplication.showError(e);
    }
    @Override
    public void onFinish() {
        super.onFinish();
    	// hideLoading lives in onFinish rather than in either outcome handler, so the indicator is
    	// cleared in one place.
    	activity.hideLoading();
    }

}
