package com.fennetra.jqb.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The Class LoginReceiver.
 */
class LoginReceiver extends BroadcastReceiver {

    /** The application. */
    final JqbApplication application;

    /**
     * Instantiates a new login receiver.
     *
     * @param application
     *            the application
     */
    LoginReceiver(final JqbApplication application) {
        this.application = application;
    }

    /**
     * Register receiver.
     */
    public void registerReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.fennetra.jqb.intent.action.LOGGED_IN");
        filter.addAction("com.fennetra.jqb.intent.action.LOGGED_OUT");
        application.registerReceiver(this, filter);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Received logged in intent.
        if ("com.fennetra.jqb.intent.action.LOGGED_IN".equals(intent.getAction())) {
            application.onLoggedIn();
        }

    }

}
