/*
 * Builds one HTTP client per instance and wraps it in a BasicAuthClient; setCredentials puts the
 * phone and password into that client's credentials provider, and fetchUser builds a GET under the
 * V1 base path and hands the JSON reply to UserParser. Credentials are only attached to the client
 * by setCredentials, so call it before fetchUser.
 */
package com.fennetra.jqb.app;

import com.fennetra.jqb.http.BaseHttpClient;
import com.fennetra.jqb.http.BasicAuthClient;
import com.fennetra.jqb.http.HttpApi;
import com.fennetra.jqb.model.User;
import com.fennetra.jqb.parser.json.UserParser;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Requests of the app API (host authorityName, or the setting jqb.api.host), signed in with the
 * user's phone and password over HTTP Basic authentication.
 */
public class ApiRequest {

    private final String baseUrl;
    private final DefaultHttpClient httpClient;
    private final HttpApi httpApi;
    private String username;
    private String password;

    public ApiRequest(String authorityName, String authorizationFragment, boolean allowSelfSignedCerts) {
        // When the system property jqb.api.host is set it replaces authorityName; the path always
        // ends in /V1/, and fetchUser appends user to it.
        baseUrl = "http://" + System.getProperty("jqb.api.host", authorityName) + "/V1/";
        httpClient = BaseHttpClient.createHttpClient();
        httpApi = new BasicAuthClient(httpClient, authorizationFragment);
    }

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
        // Clearing first means a call with an empty name or password also removes credentials set
        // earlier.
        httpClient.getCredentialsProvider().clear();
        if (hasCredentials()) {
            httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY,
                    new UsernamePasswordCredentials(username, password));
        }
    }

    public boolean hasCredentials() {
        // A null or empty phone or password makes this false, and setCredentials then leaves the
        // provider empty.
        return username != null && username.length() > 0 && password != null && password.length() > 0;
    }

    /** GET user: the signed-in user's profile, answered as {"user": {...}}. */
    public User fetchUser(String jqbtype, boolean p3, boolean p4, boolean p5,
                          String lat, String lng, String hacc, String vacc, String alt) {
        // Each boolean goes out as the string true or false.
        return (User) httpApi.execute(httpApi.buildGet(baseUrl + "user",
                new BasicNameValuePair("jqbtype", jqbtype),
                new BasicNameValuePair("p3", String.valueOf(p3)),
                new BasicNameValuePair("p4", String.valueOf(p4)),
                new BasicNameValuePair("p5", String.valueOf(p5)),
                new BasicNameValuePair("lat", lat),
                new BasicNameValuePair("lng", lng),
                new BasicNameValuePair("hacc", hacc),
                new BasicNameValuePair("vacc", vacc),
                new BasicNameValuePair("alt", alt)), new UserParser());
    }
}
