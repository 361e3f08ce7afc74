/*
 * Runnable run by the download thread. It makes sure the download directory exists and downloads
 * service.downloadUrl into service.downloadPath. On any exception it prints the stack trace and
 * sends what 2 with the exception to the service's handler.
 */
package com.fennetra.jqb.services;

import com.fennetra.jqb.app.ConfigStore;

import java.io.File;

class DownloadTask implements Runnable {

    final DownloadService service;

    DownloadTask(DownloadService parent) {
        this.service = parent;
    }

    @Override
    public void run() {
        // 开始执行下载任务
        File parent = new File(ConfigStore.DOWNLOAD_DIR);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        String filePath = service.downloadPath;
        File outFile = new File(filePath);
        try {
            service.downloadFile(service.downloadUrl, outFile);
        } catch (Exception e) {
            e.printStackTrace();
            // obtainMessage(2, e) sets what and obj to match DownloadHandler's failure case.
            service.handler.obtainMessage(2, e).sendToTarget();
        }
    }
}
