/*
 * Handles the reply to checking the old password in UpdatePwdActivity, the first of two steps.
 * When rcode equals "200", the old-password panel is hidden and the new-password panel is shown.
 * The step labels are recoloured so that step two is red and step one black. Any other code shows
 * a failure toast and leaves step one in place. The loading indicator is hidden when the request
 * ends.
 */
package com.fennetra.jqb;

import android.graphics.Color;
import android.view.View;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class UpdatePwdCheckHandler extends ApiResponseHandler{

    final UpdatePwdActivity activity;

    UpdatePwdCheckHandler(UpdatePwdActivity activity, Class clazz) {
        super(clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody,	Object responseObject) {
        activity.result=(Result) responseObject;
        if(activity.result.getRcode().equals("200")){
            JqbApplication.showToast(R.string.check_pwd_suc);
            activity.oldpwdPanel1.setVisibility(View.GONE);
            activity.newpwdPanel2.setVisibility(View.VISIBLE);
            activity.stepTv1.setTextColor(Color.BLACK);
            activity.stepTv2.setTextColor(Color.RED);
        }else{
            JqbApplication.showToast(R.string.check_pwd_failed);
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
