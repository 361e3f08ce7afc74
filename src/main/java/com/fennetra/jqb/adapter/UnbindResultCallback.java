/*
 * Handles the reply to a car delete. The parsed Result is stored on the adapter. An rcode of "200"
 * removes the row at unbindPosition and refreshes the list; any other rcode shows the failure text
 * joined with the result message. onFinish hides the loading state that UnbindConfirmListener
 * showed.
 */
package com.fennetra.jqb.adapter;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.Result;

import cz.msebera.android.httpclient.Header;

class UnbindResultCallback extends ApiResponseHandler {
    final CarInfoAdapter adapter;
    UnbindResultCallback(CarInfoAdapter adapter, Class<Result> resultClass) {
        super(resultClass);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object data) {
        adapter.result = (Result)data;
        if(adapter.result.getRcode().equals("200")){
            JqbApplication.showToast(R.string.method_suc);
            adapter.items.remove(adapter.unbindPosition);
            adapter.notifyDataSetChanged();
        }else
            JqbApplication.showToast(adapter.context.getResources().getString(R.string.method_failed)+":"+adapter.result.getResult());

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, Object data) {
        JqbApplication.showError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        ((BaseActivity)adapter.context).hideLoading();
    }

}
