/*
 * Broadcast receiver that reads the Wi-Fi and mobile connection states on each broadcast it
 * receives and starts the fragment's location client. It starts it when Wi-Fi is connected, or
 * when Wi-Fi is present but not connected and mobile data is connected.
 */
package com.fennetra.jqb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class IndexFragmentNetworkReceiver extends BroadcastReceiver {
  final IndexFragment fragment;

  IndexFragmentNetworkReceiver(IndexFragment fragment) {
    super();
    this.fragment = fragment;
  }

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo returns null on devices that lack that network type, so the state is
            // left null rather than dereferenced.
            NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
            // Mobile-only case: both infos must be present, so a device that reports no Wi-Fi info
            // at all never starts location from mobile data alone.
            if (wifiState != null && mobileState != null && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {
                fragment.locationClient.startLocation();
            } else if ((wifiState == null || mobileState == null || NetworkInfo.State.CONNECTED == wifiState
                    || NetworkInfo.State.CONNECTED == mobileState) && wifiState != null && NetworkInfo.State.CONNECTED == wifiState) {
                // Reached whenever Wi-Fi is connected, because the bracketed condition is then
                // always true. Example: Wi-Fi CONNECTED and mobile info null fails the first
                // branch's null check and starts location here.
                fragment.locationClient.startLocation();
            }
        }
    }
