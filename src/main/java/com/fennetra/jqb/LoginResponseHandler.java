/*
 * Handles the login reply, which arrives as a JqbUser. A user with an id counts as logged in: the
 * cookies are stored, the API client is rebuilt, the user is saved with the entered name and
 * password, USER_CHANGE is broadcast and the screen moves on according to its launch extras.
 * Without an id the raw JSON is read as a Result, and only code "105" shows a failure toast and
 * clears the saved user.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.ApiClient;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.pay.JqbPayActivity;
import com.fennetra.jqb.util.DebugLog;
import com.fennetra.jqb.util.GsonUtil;

import java.util.List;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

class LoginResponseHandler extends ApiResponseHandler {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
        JqbUser user = (JqbUser) response;
        if (user.getId() != null) {
            // "http.cookie-store" is the HttpClient context key for the cookie store. If no store
            // is set, the cookie step is skipped but the user is still saved.
            CookieStore cookieStore = (CookieStore) ApiClient.getClient().getHttpContext().getAttribute("http.cookie-store");
            if (cookieStore != null) {
                String cookies = "";
                List<Cookie> cookieList = cookieStore.getCookies();
                for (Cookie cookie : cookieList) {
                    DebugLog.info(LoginActivity.TAG, "cookie:" + cookie.getName());
                    // Builds "name=value;" pairs in store order. For example, cookies A=1 and B=2
                    // give "A=1;B=2;", and an empty store gives "".
                    cookies += cookie.getName() + "=" + cookie.getValue() + ";";
                }
                DebugLog.info(LoginActivity.TAG, "cookies:" + cookieList.size());

                JqbApplication.getInstance().setConfig("cookie", cookies);

                // Runs after setConfig, so the new client is created once the cookie string is
                // already in the application's config.
                ApiClient.init(ApiClient.createClient(JqbApplication.getInstance()));

                // The same string is also assigned to s.o.
                org.kymjs.kjframe.http.s.o = cookies;
            }

            user.setUname(activity.username);
            user.setUpwd(activity.password);
            user.setIsRemember(true);
            JqbApplication.getInstance().saveUser(user);

            // Sent after saveUser, because MainUserChangeReceiver reads the name back from the
            // saved user when it gets this action.
            activity.sendBroadcast(new Intent("com.fennetra.jqb.action.USER_CHANGE"));

            // Without extras the activity just closes. A "showindex" of "0" wins over
            // showMainIndex. getInt gives 0 for a missing key, so only a non-zero showMainIndex
            // opens MainActivity on that tab.
            if (activity.extras != null) {
                String showIndexStr = activity.extras.getString("showindex");
                int showMainIndex = activity.extras.getInt("showMainIndex");
                if ("0".equals(showIndexStr)) {
                    Intent intent = new Intent(activity, JqbPayActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (showMainIndex != 0) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("showIndex", showMainIndex);
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        } else {
            Result result = GsonUtil.fromJson(rawJsonResponse, Result.class);
            if (result.getRcode().equals("105")) {
                JqbApplication.showToast(R.string.login_failed);
                JqbApplication.getInstance().clearUser();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
                          String rawJsonData, Object response) {
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after both success and failure, so the loading view is hidden once the request
        // ends.
        activity.hideLoading();
    }
}
