/*
 * Starts DownloadService with the URL and title as extras, then binds to it with a connection
 * whose callback ignores progress. Starting before binding lets the service keep running apart
 * from the binding. The download begins when the connection receives the binder.
 */
package com.fennetra.jqb.util;

import android.content.Context;
import android.content.Intent;

import com.fennetra.jqb.services.DownloadService;

public class DownloadLauncher {

    public static void startDownload(Context context, String url, String title) {
        NoOpDownloadCallback callback = new NoOpDownloadCallback();
        DownloadServiceConnection conn = new DownloadServiceConnection(callback);
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.putExtra("download_url", url);
        downloadIntent.putExtra("title", title);
        context.startService(downloadIntent);
        context.bindService(downloadIntent, conn, Context.BIND_AUTO_CREATE);
    }
}
