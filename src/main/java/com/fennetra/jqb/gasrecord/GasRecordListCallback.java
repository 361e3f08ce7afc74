/*
 * Shows the result of a gas-record list request on a GasRecordActivity. On success, the response
 * replaces the activity's static record list and is loaded into its adapter. On failure, the error
 * is shown and the error view is switched to its network-error type. The refresh indicator is
 * hidden after either outcome.
 */
package com.fennetra.jqb.gasrecord;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.widget.EmptyLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class GasRecordListCallback extends JsonResponseHandler{
    final GasRecordActivity activity;

    GasRecordListCallback(final GasRecordActivity activity, Class<?> target) {
        super(target);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        // The unchecked cast assumes the handler was built with a target that parses into a list;
        // any other response type throws ClassCastException here.
        GasRecordActivity.gasRecords = (ArrayList) response;
        activity.adapter.clear();
        activity.adapter.setData(GasRecordActivity.gasRecords);
        activity.updateEmptyView();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
        JqbApplication.showError(throwable);
        // The error state is set on the activity's error view whenever a request fails.
        activity.errorView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This runs after success or failure, so the refresh spinner is never left showing.
        activity.hideRefreshing();
    }
}
