/*
 * API client that signs each request with its OAuth consumer before the base class sends and
 * parses it. Signing failures are wrapped in RuntimeException, so execute declares no checked
 * exceptions.
 */
package com.fennetra.jqb.http;

import java.util.logging.Logger;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import com.fennetra.jqb.model.ParcelModel;
import com.fennetra.jqb.parser.json.JsonParser;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

public class OAuthClient extends BaseHttpClient {
    protected static final Logger LOG2 = Logger.getLogger(OAuthClient.class.getCanonicalName());
    private OAuthConsumer consumer;

    public OAuthClient(DefaultHttpClient defaultHttpClient, String userAgent) {
        super(defaultHttpClient, userAgent);
    }

    @Override
    public ParcelModel execute(HttpRequestBase httpRequestBase, JsonParser<? extends ParcelModel> parser) {
        try {
            // Signing modifies the request itself, so it has to happen before executeAndParse
            // sends it.
            consumer.sign(httpRequestBase);
        } catch (OAuthMessageSignerException e3) {
            throw new RuntimeException(e3);
        } catch (OAuthExpectationFailedException e4) {
            throw new RuntimeException(e4);
        } catch (OAuthCommunicationException e5) {
            throw new RuntimeException(e5);
        }
        return executeAndParse(httpRequestBase, parser);
    }
}
