/*
 * Handles the station detail reply for WebStaActivity. The parsed StationDetail is stored on the
 * activity and its description is shown in stationDescTv, which WebStaIntroClickListener later
 * reads for the full introduction. Failures show the error; onFinish only defers to the base
 * class.
 */
package com.fennetra.jqb;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.StationDetail;

import cz.msebera.android.httpclient.Header;

class StationDetailHandler extends ApiResponseHandler {
    final WebStaActivity activity;

    StationDetailHandler(WebStaActivity activity, Class clazz) {
        super(clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody, Object responseObject) {
        activity.stationDetail=(StationDetail) responseObject;
        activity.stationDescTv.setText(activity.stationDetail.getDesc());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, String responseBody, Object responseObject) {
        JqbApplication.showError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

}
