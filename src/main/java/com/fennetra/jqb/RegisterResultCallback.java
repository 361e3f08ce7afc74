/*
 * Handles the registration reply. On rcode "200" it shows a success toast and parses the nested
 * result as a JqbUser. When that user has an id, it saves the session cookies and the entered
 * credentials, then broadcasts a user change. Extras then choose the next screen: JqbPayActivity,
 * MainActivity at a tab index, or none. Any other rcode shows a failure toast, transport errors
 * show the error, and onFinish always hides the loading indicator.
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
import com.fennetra.jqb.util.GsonUtil;

import java.util.Iterator;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

class RegisterResultCallback extends ApiResponseHandler {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity registerActivity, Class resultClass) {
        super(resultClass);
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response, Object parsed) {
        // The parsed reply is kept on the activity. getRcode() must be non-null here, because
        // equals is called on it.
        this.activity.result = (Result) parsed;
        if (this.activity.result.getRcode().equals("200")) {
            JqbApplication.showToast(R.string.register_success);
            JqbUser user = GsonUtil.fromJson(this.activity.result.getResult(), JqbUser.class);
            if (user.getId() != null) {
                // The cookie store lives in the shared client's HTTP context; when it is absent,
                // cookie saving is skipped but the user is still saved.
                CookieStore cookieStore = (CookieStore) ApiClient.getClient().getHttpContext().getAttribute("http.cookie-store");
                if (cookieStore != null) {
                    String tem = "";
                    Iterator iterator = cookieStore.getCookies().iterator();

                    // Each cookie is appended as name=value followed by a semicolon, so cookies
                    // a=1 and b=2 yield "a=1;b=2;", trailing separator included.
                    while (iterator.hasNext()) {
                        Cookie cookie = (Cookie) iterator.next();
                        tem = tem + cookie.getName() + "=" + cookie.getValue() + ";";
                    }

                    // The joined string is persisted under the config key cookie, reloaded into
                    // ApiClient through getCookie, and assigned to s.o as well.
                    JqbApplication.getInstance().setConfig("cookie", tem);
                    ApiClient.setCookie(ApiClient.getCookie(JqbApplication.getInstance()));
                    org.kymjs.kjframe.http.s.o = tem;
                }

                // The phone and password entered on this screen are written onto the parsed user,
                // with isRemember true, before it is saved.
                user.setUname(this.activity.phone);
                user.setUpwd(this.activity.password);
                user.setIsRemember(true);
                JqbApplication.getInstance().saveUser(user);
                // The broadcast is sent only after saveUser, so USER_CHANGE receivers that read
                // the stored user see the new one.
                this.activity.sendBroadcast(new Intent("com.fennetra.jqb.action.USER_CHANGE"));
            }

            // With null extras, no navigation happens and the register screen is not finished.
            if (this.activity.extras != null) {
                // showindex is compared as a string: only the exact text "0" leads to payment, and
                // a missing key falls through to the showMainIndex branch.
                if ("0".equals(this.activity.extras.getString("showindex"))) {
                    Intent payIntent = new Intent(this.activity, JqbPayActivity.class);
                    this.activity.startActivity(payIntent);
                    this.activity.finish();
                } else {
                    // getInt yields 0 for a missing key, so 0 means stay here. For example,
                    // showMainIndex 2 opens MainActivity with showIndex 2 and finishes this
                    // screen.
                    int showIndex = this.activity.extras.getInt("showMainIndex");
                    if (showIndex != 0) {
                        Intent mainIntent = new Intent(this.activity, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("showIndex", showIndex);
                        mainIntent.putExtras(bundle);
                        this.activity.startActivity(mainIntent);
                        this.activity.finish();
                    }
                }
            }
        } else {
            JqbApplication.showToast(R.string.register_failed);
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String response, Object parsed) {
        JqbApplication.showError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.hideLoading();
    }
}
