/*
 * Thread started by DownloadBinder whose run asks the service to start its own thread running
 * DownloadTask.
 */
package com.fennetra.jqb.services;

class DownloadThread extends Thread {

    final DownloadBinder binder;

    DownloadThread(DownloadBinder parent) {
        super();
        this.binder = parent;
    }

    @Override
    public void run() {
        binder.service.startDownload();
    }
}
