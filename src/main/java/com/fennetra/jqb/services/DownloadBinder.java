/*
 * Binder returned to clients of DownloadService that lets a client set the service's progress
 * listener and start a download.
 */
package com.fennetra.jqb.services;

import android.os.Binder;

public class DownloadBinder extends Binder {

    final DownloadService service;

    public DownloadBinder(DownloadService parent) {
        super();
        this.service = parent;
    }

    public void startDownload() {
        // Goes ahead only when the service's downloadThread is null or no longer alive. Progress
        // is reset to 0 and the notification is posted before the thread starts.
        if ((service.downloadThread == null) || (!service.downloadThread.isAlive())) {
            service.progress = 0;
            Thread downloadThread = new DownloadThread(this);
            service.showNotification();
            // 开始执行下载的线程
            downloadThread.start();
        }
    }

    public void setProgressListener(DownloadCallback callback) {
        service.progressListener = callback;
    }
}
