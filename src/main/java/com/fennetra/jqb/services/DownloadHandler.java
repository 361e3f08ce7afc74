/*
 * Applies DownloadService's download events to its notification. It is created in the service
 * constructor, so it handles messages on that thread's looper. Message what 0 installs the file, 1
 * updates progress or marks completion, and 2 reports a failure carried in obj. It reads and
 * writes the service's fields directly, so notificationManager and notification must exist before
 * messages arrive.
 */
package com.fennetra.jqb.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;

class DownloadHandler extends Handler {

    final DownloadService service;

    DownloadHandler(DownloadService parent) {
        super();
        this.service = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: // 通知安装文件
                // Id 0 is the id showNotification posts under, so this removes the progress
                // notification before installing.
                service.notificationManager.cancel(0);
                service.installApk();
                break;
            case 1: // 通知通知栏下载进度
                // arg1 is the step value set by downloadFile: 5, 10, 15 and so on.
                int currentProgress = msg.arg1;
                if (currentProgress < 100) {
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.tv_download_state, service.notificationTitle + "(" + currentProgress + "%)");
                    contentView.setProgressBar(R.id.pb_download, 100, currentProgress, false);
                } else {
                    // At 100 or more the notification becomes auto-cancel and its tap opens
                    // MainActivity with the extra completed=yes. The service then records
                    // completion and stops itself.
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    Intent completedintent = new Intent(service.context, MainActivity.class);
                    completedintent.putExtra("completed", "yes");
                    PendingIntent contentIntent = PendingIntent.getActivity(service.context, 0, completedintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    service.notification.contentIntent = contentIntent;

                    service.completed = true;
                    service.stopSelf();
                }
                // Reposting under id 0 replaces the shown notification so the changed RemoteViews
                // or flags take effect; this runs after either branch.
                service.notificationManager.notify(0, service.notification);
                break;
            case 2: // 下载失败
                service.notificationManager.cancel(0);
                // obj must be a Throwable; DownloadTask sends the caught exception here with what
                // 2.
                JqbApplication.showError((Throwable) msg.obj);
                break;
            default:
                break;
        }
    }
}
