/*
 * Confirm action of the logout dialog on UserInfoActivity: it logs out through the application
 * instance, then closes the screen, whatever index was chosen.
 */
package com.fennetra.jqb;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.widget.OnConfirmListener;

class UserInfoLogoutListener implements OnConfirmListener {

    final UserInfoActivity activity;
    UserInfoLogoutListener(UserInfoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onConfirm(int which) {
        JqbApplication.getInstance().logout();
        activity.finish();
    }
}
