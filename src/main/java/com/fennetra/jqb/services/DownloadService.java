/*
 * Bound service that downloads one file over HTTP into the download directory and shows its
 * progress in a notification. A client binds with the extras download_url and title, and onBind
 * turns them into the output path and notification title. DownloadBinder.startDownload posts the
 * notification and starts a thread that ends up running DownloadTask, which calls downloadFile off
 * the main thread. downloadFile reports to DownloadHandler with what 1 for progress and 0 once the
 * body is written, and DownloadTask sends 2 on failure. Fields without modifiers are package state
 * shared with the binder, handler and task.
 */
package com.fennetra.jqb.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.app.ConfigStore;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    private DownloadBinder binder;
    NotificationManager notificationManager;
    Notification notification;
    Thread downloadThread;
    Context context;
    /**
     * Holds a %s placeholder that onBind fills with the title extra, e.g. title "X" gives "正在下载X".
     */
    String notificationTitle = "正在下载%s";
    String downloadUrl;
    private boolean downloadFinished;
    DownloadCallback progressListener;
    /**
     * Starts as the download directory; onBind appends the file name taken from the URL to make
     * the output path.
     */
    String downloadPath = ConfigStore.DOWNLOAD_DIR;
    /**
     * Last reported step, a multiple of 5; the binder resets it to 0 before each download.
     */
    int progress;
    /**
     * Set by DownloadHandler once a progress message reaches 100.
     */
    boolean completed = false;
    private final String tag = "download";
    /**
     * Created in the constructor, so messages are handled on the thread that constructed the
     * service.
     */
    Handler handler;
    private Runnable downloadTask;

    public DownloadService() {
        this.context = this;
        handler = new DownloadHandler(this);
        downloadTask = new DownloadTask(this);
    }

    private String extractFileName(String url) {
        String fileName = "";
        if (url != null && !StringUtil.isBlank(url)) {
            int begin = url.lastIndexOf("/");
            fileName = url.substring(begin);
        }
        return fileName;
    }

    final void startDownload() {
        // Cleared before each run; downloadFile sets it to true after the whole body has been
        // written.
        downloadFinished = false;
        startDownloadThread();
    }

    @SuppressWarnings("deprecation")
    final void showNotification() {
        long when = System.currentTimeMillis();
        // Builds an ongoing notification with a custom layout showing the title, and a content
        // intent that opens MainActivity. It is posted under id 0, which DownloadHandler later
        // updates or cancels. notificationManager must already be set by onCreate.
        this.notification = new Notification(R.drawable.ic_notification, "准备下载", when);
        // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.download_notification_show);
        contentView.setTextViewText(R.id.tv_download_state, notificationTitle);
        notification.contentView = contentView;

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        notificationManager.notify(0, notification);
    }

    private void startDownloadThread() {
        // Stores the thread in the field that DownloadBinder.startDownload checks before starting
        // another download.
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    final void installApk() {
        // downloadPath must already hold the file name appended in onBind; nothing is installed if
        // the file is absent.
        File file = new File(downloadPath);
        if (file.exists()) {
            NetworkUtil.installApk(context, file);
        }
    }

    /**
     * Streams the URL body into outFile in 1 KB chunks, overwriting earlier contents, and returns
     * the number of bytes written. Only a 404 is turned into an exception here; other failures
     * arise from the connection or the streams. In finally the connection, input and output are
     * released in that order, and any exception is rethrown to the caller.
     */
    public long downloadFile(String target, File outFile) throws Exception {
        long downloadSize = 0;
        URL url = null;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        int progressCounter = 0;
        try {
            url = new URL(target);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // Connecting may take up to 10 s and each read may block up to 20 s before a timeout
            // exception.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Declared body size from the response headers; it is the denominator of the
            // percentage below.
            int downloadFileSize = conn.getContentLength();
            int responseCode = conn.getResponseCode();
            // 404时的异常处理
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            is = conn.getInputStream();
            fos = new FileOutputStream(outFile, false);
            byte buf[] = new byte[1024];
            int len = 0;
            while (true) {
                len = is.read(buf);
                if (len <= 0) {
                    break;
                }
                fos.write(buf, 0, len);
                downloadSize += len;
                // 每增加5%通知一次进度，第一块数据总是通知
                if (progressCounter == 0 || (int) (downloadSize * 100 / downloadFileSize) - 5 >= progressCounter) {
                    progressCounter += 5;
                    progress = progressCounter;
                    // Progress reaches the notification through the handler's thread. The listener
                    // below is called directly on the download thread.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progressCounter;
                    handler.sendMessage(msg);
                    if (progressListener != null)
                        progressListener.onProgress(progress);
                }
            }
            // Sent only after the loop reads end of stream; the handler then cancels the
            // notification and installs the file.
            handler.sendEmptyMessage(0);
            downloadFinished = true;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // 中断连接
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return downloadSize;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Reads the two extras DownloadLauncher puts on the intent; the binder returned is the one
        // created in onCreate.
        downloadUrl = intent.getStringExtra("download_url");
        String fileName = extractFileName(downloadUrl);
        // E.g. a URL ending in "/app.apk" makes the path DOWNLOAD_DIR followed by "/app.apk".
        downloadPath += fileName;
        String titleInfo = intent.getStringExtra("title");
        // Formatting replaces the %s, so the stored title no longer contains a placeholder
        // afterwards.
        notificationTitle = String.format(notificationTitle, titleInfo);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder must exist before onBind returns it; onCreate runs before onBind.
        binder = new DownloadBinder(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears any foreground status together with its notification.
        stopForeground(true);
    }
}
