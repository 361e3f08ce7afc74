package com.fennetra.jqb.gasrecord;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.widget.EmptyLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class CarGasRecordLoader extends JsonResponseHandler {
    final CarGasRecordFragment fragment;

    CarGasRecordLoader(CarGasRecordFragment fragment, Class clazz) {
      super(clazz);
      this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content, Object object) {
        // Replaces the list object itself.
        fragment.cars = (ArrayList<Car>)object;
        // The views are unbound once the user left the screen; a new view loads the cars again.
        if (fragment.getView() == null) {
            return;
        }
        fragment.adapter.clear();
        fragment.adapter.addData(fragment.cars);
        fragment.hideEmptyView();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, String content, Object object) {
      JqbApplication.showError(e);
      // The empty layout turns to its error state on failure; the loading view stays visible.
      if (fragment.getView() != null) {
        fragment.errorView.setErrorType(EmptyLayout.NETWORK_ERROR);
      }
    }

    @Override
    public void onFinish() {
      super.onFinish();
    }

  }
