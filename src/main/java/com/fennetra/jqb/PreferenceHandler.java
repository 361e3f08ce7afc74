/*
 * Runs the fragment's bindPreferences, on the thread whose looper this handler uses, for each
 * message whose what is 1. It ignores every other code.
 */
package com.fennetra.jqb;

import android.os.Handler;
import android.os.Message;

class PreferenceHandler extends Handler {

    final PreferenceFragment fragment;

    PreferenceHandler(PreferenceFragment preferenceFragment) {
        this.fragment = preferenceFragment;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.fragment.bindPreferences();
            default:
        }
    }
}
