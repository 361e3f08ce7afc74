/*
 * Broadcast receiver whose onReceive is empty, so any broadcast it is registered for is received
 * and ignored.
 */
package com.fennetra.jqb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
