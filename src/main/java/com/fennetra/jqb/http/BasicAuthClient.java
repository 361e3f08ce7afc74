/*
 * API client that sends Basic authentication up front. It puts AuthInterceptor first among the
 * shared client's request interceptors, then executes and parses requests through the base class.
 */
package com.fennetra.jqb.http;

import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.parser.json.JsonParser;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

public class BasicAuthClient extends BaseHttpClient {
    private HttpRequestInterceptor interceptor;

    public BasicAuthClient(DefaultHttpClient defaultHttpClient, String userAgent) {
        super(defaultHttpClient, userAgent);
        this.interceptor = new AuthInterceptor(this);
        // Index 0 puts the interceptor ahead of the interceptors already on this client.
        defaultHttpClient.addRequestInterceptor(this.interceptor, 0);
    }

    @Override
    public ParcelModel execute(HttpRequestBase httpRequestBase, JsonParser<? extends ParcelModel> parser) {
        return executeAndParse(httpRequestBase, parser);
    }
}
