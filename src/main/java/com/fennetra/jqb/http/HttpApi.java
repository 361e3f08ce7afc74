/*
 * Contract for the blocking API clients: build a GET request with query pairs, then execute a
 * request and parse the response into a model.
 */
package com.fennetra.jqb.http;

import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.parser.json.JsonParser;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public interface HttpApi {
	public ParcelModel execute(HttpRequestBase req, JsonParser<? extends ParcelModel> parser);
	public HttpGet buildGet(String path, NameValuePair... extras);
};
