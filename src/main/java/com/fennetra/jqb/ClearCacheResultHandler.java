/*
 * Turns a cache-clearing result message into a toast: what equal to 1 shows the success text, and
 * any other value shows the failure text.
 */
package com.fennetra.jqb;

import android.os.Handler;
import android.os.Message;

import com.fennetra.jqb.app.JqbApplication;

/**
 * 清理缓存结果显示handler
 */
class ClearCacheResultHandler extends Handler {
    final SettingsFragment fragment;

    ClearCacheResultHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            JqbApplication.showToast("清除成功");
        } else {
            JqbApplication.showToast("清除失败");
        }
    }
}
