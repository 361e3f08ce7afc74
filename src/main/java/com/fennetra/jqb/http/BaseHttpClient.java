/*
 * Shared base for blocking JSON API clients built on Apache DefaultHttpClient. It builds GET
 * requests with a user agent, sends them and maps the status code to a parsed result or an
 * exception. Subclasses implement execute and delegate to executeAndParse, adding their own
 * per-request step. Checked exceptions leave the class undeclared through rethrowUnchecked.
 */
package com.fennetra.jqb.http;

import com.fennetra.jqb.error.JqbCredentialsException;
import com.fennetra.jqb.error.JqbException;
import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.parser.json.JsonParser;
import com.fennetra.jqb.util.JsonResponseParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public abstract class BaseHttpClient implements HttpApi {
	protected static final Logger LOG = Logger.getLogger(BaseHttpClient.class.getCanonicalName());

	private final String userAgent;
	private final DefaultHttpClient client;

	public BaseHttpClient(DefaultHttpClient client, String userAgent) {
		this.client = client;

		// A null user agent falls back to "com.fennetra.jqb".
		if (userAgent != null) {
			this.userAgent = userAgent;
		} else {
			this.userAgent = "com.fennetra.jqb";
		}
	}

	/**
	 * Keeps only the pairs whose value is non-null, in their original order. A null array throws
	 * NullPointerException.
	 */
	private List<NameValuePair> nonNullPairs(NameValuePair[] params) {
		List<NameValuePair> pairsWithoutNull = new ArrayList<NameValuePair>();
		for (int i = 0; i < params.length; i++) {
			if (params[i].getValue() != null) {
				pairsWithoutNull.add(params[i]);
			}
		}
		return pairsWithoutNull;
	}

	/**
	 * Builds a client with plain HTTP on port 80 and the default SSL socket factory on port 443. A
	 * thread-safe connection manager lets one client serve several threads.
	 */
	public static final DefaultHttpClient createHttpClient() {
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		final PlainSocketFactory plainSocketFactory = PlainSocketFactory.getSocketFactory();
		schemeRegistry.register(new Scheme("http", plainSocketFactory, 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		HttpParams httpParams = createHttpParams();
		// Redirects are disabled, so a 3xx response reaches executeAndParse and falls into its
		// default error case.
		HttpClientParams.setRedirecting(httpParams, false);

		ThreadSafeClientConnManager manager;
		manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		return new DefaultHttpClient(manager, httpParams);
	}

	private static final HttpParams createHttpParams() {
		final HttpParams params = new BasicHttpParams();
		// Stale checking is off, with 60 s connect and read timeouts and an 8192-byte socket
		// buffer.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 60000);
		HttpConnectionParams.setSoTimeout(params, 60000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		return params;
	}

	public ParcelModel executeAndParse(HttpRequestBase req, JsonParser<? extends ParcelModel> parser) {
		try {
			HttpResponse res = sendRequest(req);

			// Only 200 is parsed. For example, a 404 consumes the body and throws JqbException
			// carrying the status line.
			switch (res.getStatusLine().getStatusCode()) {
			case HttpStatus.SC_OK: {
				String response = EntityUtils.toString(res.getEntity());
				return JsonResponseParser.parseResponse(parser, response);
			}
			case HttpStatus.SC_BAD_REQUEST: {
				// A 400 response is the only error that keeps the response body, which is passed
				// in the exception.
				throw new JqbException(res.getStatusLine().toString(), EntityUtils.toString(res.getEntity()));
			}
			case HttpStatus.SC_UNAUTHORIZED: {
				// consumeContent releases the pooled connection before the exception is thrown.
				res.getEntity().consumeContent();
				throw new JqbCredentialsException(res.getStatusLine().toString());
			}
			case HttpStatus.SC_NOT_FOUND: {
				res.getEntity().consumeContent();
				throw new JqbException(res.getStatusLine().toString());
			}
			case HttpStatus.SC_INTERNAL_SERVER_ERROR: {
				res.getEntity().consumeContent();
				throw new JqbException("Homely is down. Try again later.");
			}
			default: {
				res.getEntity().consumeContent();
				throw new JqbException("Error connecting to Homely: " + res.getStatusLine().getStatusCode()
						+ ". Try again later.");
			}
			}
		} catch (Throwable t) {
			// Rethrows the error unchanged, including the JqbExceptions thrown above, without a
			// checked-exception declaration.
			throw rethrowUnchecked(t);
		}
	}

	public HttpResponse sendRequest(HttpRequestBase req) {
		try {
			try {
				// Idle connections past their expiry are closed before each request, so they are
				// not reused.
				client.getConnectionManager().closeExpiredConnections();
				return client.execute(req);
			} catch (IOException e) {
				// Aborting releases the connection held by the failed request. The original
				// IOException is then rethrown.
				req.abort();
				throw e;
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public HttpGet buildGet(String path, NameValuePair... extras) {
		// Null-valued pairs are dropped and the rest are URL-encoded as UTF-8. For example, a=1
		// and b=null give "path?a=1". With no pairs the URL still ends in "?".
		String params = URLEncodedUtils.format(nonNullPairs(extras), "UTF-8");
		HttpGet get = new HttpGet(path + "?" + params);
		get.addHeader("User-Agent", userAgent);
		return get;
	}

	// Passes checked exceptions on to the caller without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
