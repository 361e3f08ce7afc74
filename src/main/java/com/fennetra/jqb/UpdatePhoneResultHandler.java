/*
 * Handles the reply to confirming a new phone number in UpdatePhoneActivity. Success requires an
 * rcode of exactly "200": a toast is shown, and the number typed in mobileEt is returned as
 * "new_mobile" with RESULT_OK before the screen closes. Any other code keeps the screen open and
 * shows the failure text joined by a colon to the server's result message.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.content.Intent;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class UpdatePhoneResultHandler extends ApiResponseHandler {
	
    final UpdatePhoneActivity activity;

    UpdatePhoneResultHandler(UpdatePhoneActivity activity, Class clazz) {
        super(clazz);
        this.activity=activity;
    }

    @Override
	public void onSuccess(int statusCode, Header[] headers, String responseBody,Object responseObject) {
		activity.verifyResult=(Result) responseObject;
		if(activity.verifyResult.getRcode().equals("200")){
            JqbApplication.showToast(R.string.method_suc);
            Intent intent = new Intent();
            // Spaces are stripped, so "138 0000 0000" is returned as "13800000000".
            intent.putExtra("new_mobile", activity.mobileEt.getText().toString().replaceAll(" ", ""));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }else{
            JqbApplication.showToast(activity.getResources().getString(R.string.method_failed)+":"+activity.verifyResult.getResult());
        }

	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e, String responseBody,Object responseObject) {
        JqbApplication.showError(e);
	}
	
	@Override
    public void onFinish() {
    	super.onFinish();
        // The loading indicator is hidden once the request has finished, whichever way it ended.
        activity.hideLoading();
    }

}
