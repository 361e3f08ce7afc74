package com.fennetra.jqb.app;

import com.fennetra.jqb.location.LocationParams;
import com.fennetra.jqb.model.User;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class ApiClient.
 */
public class ApiClient {

    /** 调用者输入选中的用户名. */
    private String username;

    /** 调用者输入选中的密码. */
    private String password;
    /** The Constant LOGGER. */
    private static final Logger LOGGER = Logger.getLogger("com.fennetra.jqb");

    /** The api. */
    private ApiRequest api;

    /**
     * Instantiates a new api client.
     *
     * @param api
     *            the api
     */
    public ApiClient(final ApiRequest api) {
        this.api = api;
    }

    /**
     * Gets the new request.
     *
     * @param authorityName
     *            the authority name
     * @param authorizationFragment
     *            the authorization fragment
     * @param allowSelfSignedCerts
     *            the allow self signed certs flag
     * @return the new request
     */
    public static final ApiRequest newRequest(
            final String authorityName, final String authorizationFragment,
            final boolean allowSelfSignedCerts) {

        LOGGER.log(Level.INFO, "Using app.example for requests.");
        return new ApiRequest(authorityName, authorizationFragment,
                allowSelfSignedCerts);
    }

    /**
     * New default request.
     *
     * @param authorizationFragment
     *            the authorization fragment
     * @param allowSelfSignedCerts
     *            the allow self signed certs
     * @return the rest api request
     */
    public static final ApiRequest newDefaultRequest(
            final String authorizationFragment,
            final boolean allowSelfSignedCerts) {
        return newRequest("api.app.example", authorizationFragment,
                allowSelfSignedCerts);
    }

    public User fetchUser(String jqbtype,
                          boolean p3,
                          boolean p4,
                          boolean p5,
                          LocationParams locationParams
    ) {
        if (locationParams != null) {
            return api.fetchUser(jqbtype, p3, p4, p5,
                    locationParams.getLatitude(), locationParams.getLongitude(),
                    locationParams.getHorizontalAccuracy(), locationParams.getVerticalAccuracy(),
                    locationParams.getAltitude());
        }
        return api.fetchUser(jqbtype, p3, p4, p5,
                null, null, null,
                null, null);
    }

    /**
     * Sets the user credentials.
     *
     * @param username
     *            the username
     * @param password
     *            the password
     */
    public void setCredentials(final String username, final String password) {
        this.username = username;
        this.password = password;
        this.api.setCredentials(username, password);
    }

    public boolean isReady() {
        return this.api.hasCredentials();
    }

}
