/*
 * Receives the car list reply for CarInfoAdapter. A success casts the parsed data to an ArrayList
 * of Car and hands it to setData; a failure shows the throwable through the application. The Car
 * class given to the constructor goes to JsonResponseHandler for parsing.
 */
package com.fennetra.jqb.adapter;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.Car;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Shows the fetched car list and keeps it for the select listener.
 */
class CarListCallback extends JsonResponseHandler {
    final CarInfoAdapter adapter;
    CarListCallback(CarInfoAdapter adapter, Class<Car> carClass) {
        super(carClass);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object data) {
        adapter.setData((ArrayList<Car>)data);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, Object data) {
        JqbApplication.showError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
