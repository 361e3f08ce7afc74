/*
 * Connection used when binding to DownloadService. Once connected it sets its callback as the
 * service's progress listener and then starts the download through the binder; disconnection does
 * nothing.
 */
package com.fennetra.jqb.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fennetra.jqb.services.DownloadBinder;
import com.fennetra.jqb.services.DownloadCallback;

final class DownloadServiceConnection implements ServiceConnection {

    final DownloadCallback callback;

    DownloadServiceConnection(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds because the service's onBind returns a DownloadBinder, and binding within
        // one process hands over that same object.
        DownloadBinder downloadBinder = (DownloadBinder) binder;
        downloadBinder.setProgressListener(callback);
        downloadBinder.startDownload();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
