/*
 * Parses a successful HTTP response body into a single object of the given class with Gson. Errors
 * are mapped to coded exceptions: "900" for a failure body, "-1" for an empty body and "-2" for
 * malformed JSON.
 */
package com.fennetra.jqb.http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.fennetra.jqb.error.JqbError;
import com.fennetra.jqb.error.JqbException;
import com.fennetra.jqb.error.JqbParseException;
import com.fennetra.jqb.util.GsonUtil;

public abstract class ApiResponseHandler<T> extends BaseJsonHttpResponseHandler<T> {

	private Class<T> type;

	public ApiResponseHandler(Class<T> type) {
		this.type = type;
	}

	@Override
	protected T parseResponse(String content, boolean isFailure) throws JqbException {
		if (isFailure) {
			throw new JqbException("900");
		}
		// TextUtils.isEmpty treats null and "" alike, so both raise the "-1" error.
		if (TextUtils.isEmpty(content)) {
			throw new JqbError("-1");
		}
		try {
			return GsonUtil.fromJson(content, type);
		} catch (JsonSyntaxException e) {
			throw new JqbParseException("-2");
		}
	}
}
