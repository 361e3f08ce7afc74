/*
 * Sets up HTTP Basic authentication before the request is sent, instead of waiting for a 401
 * challenge. BasicAuthClient registers it as an interceptor on its client.
 */
package com.fennetra.jqb.http;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.protocol.HttpContext;

class AuthInterceptor implements HttpRequestInterceptor {
    final BasicAuthClient owner;

    AuthInterceptor(BasicAuthClient basicAuthClient) {
        this.owner = basicAuthClient;
    }

    @Override
    public void process(HttpRequest httpRequest, HttpContext httpContext) {
        // Reads the target auth state, the credentials provider and the target host that the
        // HttpClient stores in the execution context.
        AuthState state = (AuthState) httpContext.getAttribute("http.auth.target-scope");
        CredentialsProvider credentialsProvider = (CredentialsProvider) httpContext.getAttribute("http.auth.credentials-provider");
        HttpHost target = (HttpHost) httpContext.getAttribute("http.target_host");
        // An existing auth scheme is left as it is. Credentials are looked up only for the exact
        // host name and port of the target. If none are found, the request goes out without
        // authentication.
        if (state.getAuthScheme() == null) {
            Credentials creds = credentialsProvider.getCredentials(new AuthScope(target.getHostName(), target.getPort()));
            if (creds != null) {
                state.setAuthScheme(new BasicScheme());
                state.setCredentials(creds);
            }
        }
    }
}
