/*
 * Updates MainActivity's drawer header when the login state changes. LOGOUT shows the
 * not-logged-in image and hides the login layout. USER_CHANGE, which LoginResponseHandler sends
 * after saving the user, reloads the avatar, shows the saved user's name and swaps the two views
 * back. Other actions change nothing.
 */
package com.fennetra.jqb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.util.BitmapUtil;
import com.fennetra.jqb.util.StringUtil;

class MainUserChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainUserChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String intentActionString = intent.getAction();
        if (intentActionString.equals("com.fennetra.jqb.action.LOGOUT")) {
            activity.unloginImage.setVisibility(View.VISIBLE);
            activity.loginLayout.setVisibility(View.GONE);
        } else if (intentActionString.equals("com.fennetra.jqb.action.USER_CHANGE")) {
            // The avatar is decoded, scaled to 200 by 200, only when the path is non-empty and the
            // file is present; otherwise the earlier bitmap stays.
            if (!StringUtil.isEmpty(activity.avatarPath) && activity.avatarFile.exists()) {
                activity.avatarBitmap = BitmapUtil.decodeScaledFile(activity.avatarPath, 200, 200);
            }

            activity.userMobileView.setText(JqbApplication.getInstance().loadUser().getUname());

            activity.unloginImage.setVisibility(View.GONE);
            activity.loginLayout.setVisibility(View.VISIBLE);
        }
    }
}
