/*
 * Listens for login-state broadcasts and toggles the settings fragment's exit button. The LOGOUT
 * action hides it, USER_CHANGE shows it, and any other action leaves it unchanged.
 */
package com.fennetra.jqb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class LoginStateReceiver extends BroadcastReceiver {

    final SettingsFragment fragment;

    LoginStateReceiver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //login or logout 状态发生改变就会调用这个方法
        String action = intent.getAction();
        // The action is dereferenced directly, so each delivered intent is expected to carry one.
        if (action.equals("com.fennetra.jqb.action.LOGOUT")) {
            fragment.exitBtn.setVisibility(View.GONE);
        } else if (action.equals("com.fennetra.jqb.action.USER_CHANGE")) {
            fragment.exitBtn.setVisibility(View.VISIBLE);
        }
    }
}
