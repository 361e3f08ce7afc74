/*
 * Handles the server's reply to adding a car for AddCarActivity. The parsed Car is stored on the
 * activity. A non-empty user car id means the server accepted the car: the plate and label typed
 * on screen are copied onto it, and it is returned to the caller as the "car" extra with
 * RESULT_OK. Otherwise the raw body is parsed again as a Result to choose an error toast. The
 * activity's loading indicator is hidden once the request finishes.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.model.ErrorMessages;
import com.fennetra.jqb.util.GsonUtil;

import cz.msebera.android.httpclient.Header;

class AddCarResultHandler extends ApiResponseHandler{

    final AddCarActivity activity;

    AddCarResultHandler(AddCarActivity activity, Class clazz) {
        super(clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(int rcode, Header[] headers, String responseBody,	Object responseObject) {
        activity.car=(Car) responseObject;
        if(!TextUtils.isEmpty(activity.car.getUsercarid())){
            Intent intent = new Intent();
            // The plate is the shortProcopy text followed by the carNoEt text, upper-cased, so "x"
            // plus "ab123" is stored as "XAB123".
            activity.car.setCarno((activity.shortProcopy.getText().toString()+activity.carNoEt.getText().toString()).toUpperCase());
            activity.car.setLabelno(activity.carLabelEt.getText().toString());
            intent.putExtra("car", activity.car);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }else{
            Result result=GsonUtil.fromJson(responseBody,Result.class);
            // An empty rcode in the error reply falls back to the generic JSON parse error
            // message.
            if(!TextUtils.isEmpty(result.getRcode())){
                JqbApplication.showToast(ErrorMessages.getMessageResId(result.getRcode()));
            }else{
                JqbApplication.showToast(activity.getResources().getString(R.string.parse_json_error));
            }
        }
    }

    @Override
    public void onFailure(int rcode, Header[] headers, Throwable e, String responseBody,Object responseObject) {
        JqbApplication.showError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }

}
