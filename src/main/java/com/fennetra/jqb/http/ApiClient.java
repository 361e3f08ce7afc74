/*
 * Static wrapper around one shared asynchronous HTTP client. It turns relative API paths into full
 * URLs and sets the default headers, timeouts and user agent, and it keeps the cookie string saved
 * in the app config. init must receive a client before get, post, setUserAgent or setCookie are
 * called, because each of these uses the static client field directly.
 */
package com.fennetra.jqb.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.util.DebugLog;

import java.util.Locale;

public class ApiClient {

	/**
	 * The host can be overridden with the jqb.api.host system property. It is read once, when the
	 * class loads.
	 */
	private static String HOST = System.getProperty("jqb.api.host", "service.example");

	private static String BASE_URL = "http://" + HOST + "/V1/%s";

	public static AsyncHttpClient client;

	private static String cookie;

	public static AsyncHttpClient getClient() {
		return client;
	}

	/**
	 * The cookie is read from config lazily and cached. After clearCookie sets it to "", the next
	 * call reads it from config again.
	 */
	public static String getCookie(JqbApplication appContext) {
		if (cookie == null || cookie == "") {
			cookie = appContext.getConfig("cookie");
		}
		return cookie;
	}

	public static String buildUrl(String path) {
		if (!path.startsWith("http:") && !path.startsWith("https:")) {
			return String.format(BASE_URL, path);
		}
		return path;
	}

	public static void init(AsyncHttpClient client) {

		ApiClient.client = client;
		ApiClient.client.addHeader("Accept-Language", Locale.getDefault().toString());
		// The Host header is set explicitly to the same configured host that buildUrl puts into
		// each relative URL.
		ApiClient.client.addHeader("Host", HOST);
		ApiClient.client.addHeader("Connection", "Keep-Alive");
		ApiClient.client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
		// Connect timeout of 10 s and response timeout of 30 s. A failed request is retried up to
		// 2 times, 1500 ms apart.
		ApiClient.client.setConnectTimeout(1000 * 10);
		ApiClient.client.setMaxRetriesAndTimeout(2, 1500);
		ApiClient.client.setResponseTimeout(30000);
		// Reads the running application instance, so the application must already exist when init
		// is called.
		setUserAgent(buildUserAgent(JqbApplication.getInstance()));
	}

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.get(buildUrl(url), params, handler);
		log("GET " + url + "&" + params);
	}

	/**
	 * Builds a string of the form
	 * jqzs/<versionName>_<versionCode>/Android/<release>/<model>/<uniqueId>.
	 */
	public static String buildUserAgent(JqbApplication appContext) {
		StringBuilder ua = new StringBuilder("jqzs");
		ua.append('/' + appContext.getPackageInfoSafe().versionName + '_' + appContext.getPackageInfoSafe().versionCode);// app版本信息
		ua.append("/Android");// 手机系统平台
		ua.append('/' + android.os.Build.VERSION.RELEASE);// 手机系统版本
		ua.append('/' + android.os.Build.MODEL); // 手机型号
		ua.append('/' + appContext.getUniqueId());
		return ua.toString();
	}

	/** A new client with the persistent cookie store and the saved cookie string as its Cookie header. */
	public static AsyncHttpClient createClient(JqbApplication appContext) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setCookieStore(new PersistentCookieStore(appContext));
		// Also refreshes the cached cookie field, so a later getCookie returns this value without
		// reading config again.
		cookie = appContext.getConfig("cookie");
		client.addHeader("Cookie", cookie);
		return client;
	}

	public static void clearCookie() {
		cookie = "";
	}

	public static void log(String msg) {
		DebugLog.info("Test", msg);
	}

	/**
	 * Logs the caller's path rather than the built URL, with the params joined by "&".
	 */
	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.post(buildUrl(url), params, handler);
		log("POST " + url + "&" + params);
	}

	public static void setUserAgent(String userAgent) {
		client.setUserAgent(userAgent);
	}

	public static void setCookie(String cookie) {
		client.addHeader("Cookie", cookie);
	}
}
