/*
 * On confirmation, logs the user out through the application instance, then shows the
 * logout-success toast; the which argument is ignored.
 */
package com.fennetra.jqb;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.widget.OnConfirmListener;

/**
 * 退出处理回调
 */
class LogoutResultCallback implements OnConfirmListener {

    final SettingsFragment fragment;

    LogoutResultCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(int which) {
        JqbApplication.getInstance().logout();
        JqbApplication.showToast(R.string.logout_suc);
    }
}
