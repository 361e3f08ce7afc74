/*
 * Handles messages on the looper passed in, so the user fetch runs on that looper's thread;
 * message 1 fetches the signed-in user with the current location and keeps the result in user, and
 * other messages are ignored.
 */
package com.fennetra.jqb.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fennetra.jqb.location.LocationConverter;
import com.fennetra.jqb.model.User;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Background work of the application thread. what=1 (logged in): fetches the signed-in user.
 */
class AsyncHandler extends Handler {

    private static final Logger LOGGER = Logger.getLogger("com.fennetra.jqb");

    final JqbApplication application;

    /** The user last fetched after login. */
    User user;

    AsyncHandler(JqbApplication application, Looper looper) {
        super(looper);
        this.application = application;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            try {
                user = application.getApiClient().fetchUser(null, false, false, false,
                        LocationConverter.convert(application.getCurrentLocation()));
            } catch (Exception e) {
                // A failed fetch is only logged, and user keeps its previous value.
                LOGGER.log(Level.WARNING, "Fetching the logged-in user failed", e);
            }
        }
    }
}
