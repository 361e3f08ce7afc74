/*
 * Response handler for AppUpdateChecker's update request; on both outcomes it first dismisses the
 * checker's progress dialog. On success the parsed AndroidUpdate is stored in the checker and the
 * result is shown. On failure an error dialog appears only when the checker shows results, and the
 * error always goes to JqbApplication.showError.
 */
package com.fennetra.jqb.util;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.AndroidUpdate;

import cz.msebera.android.httpclient.Header;

class AppUpdateCallback extends ApiResponseHandler {

    final AppUpdateChecker checker;

    AppUpdateCallback(AppUpdateChecker parent, Class<?> modelClass) {
        super(modelClass);
        checker = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        checker.dismissProgressDialog();
        // The cast holds because AppUpdateChecker builds this handler with AndroidUpdate.class as
        // its model class.
        checker.updateInfo = (AndroidUpdate) response;
        checker.showUpdateResult();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
        checker.dismissProgressDialog();
        if (checker.showResultDialog) {
            checker.showUpdateError();
        }
        JqbApplication.showError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
