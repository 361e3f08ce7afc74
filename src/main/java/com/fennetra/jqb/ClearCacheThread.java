/*
 * Runs the application's state reset off the main thread. It reports back through the given
 * handler, with what set to 1 on success or -1 when an exception is thrown.
 */
package com.fennetra.jqb;

import android.os.Handler;
import android.os.Message;

import com.fennetra.jqb.app.JqbApplication;

/**
 * 清理缓存线程
 */
class ClearCacheThread extends Thread {
    final SettingsFragment fragment;

    final Handler handler;

    ClearCacheThread(SettingsFragment fragment,
                     Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = new Message();
        try {
            JqbApplication.getInstance().initAppState();
            message.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            message.what = -1;
        }

        // Sent after either branch, so each run posts exactly one message.
        handler.sendMessage(message);
    }
}
