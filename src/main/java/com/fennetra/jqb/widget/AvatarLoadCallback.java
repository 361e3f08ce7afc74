/*
 * Load-failure callback for an AvatarView: after handing the exception to its superclass, it puts
 * the default face drawable on the avatar.
 */
package com.fennetra.jqb.widget;

import com.fennetra.jqb.R;

/**
 * Shows the default avatar when loading fails
 */
class AvatarLoadCallback extends org.kymjs.kjframe.a.a {

    final AvatarView avatar;

    AvatarLoadCallback(AvatarView avatar) {
        this.avatar = avatar;
    }

    @Override
    public void a(Exception exception) {
        super.a(exception);
        // Posts the same image change through the avatar's activity to the UI thread, so the
        // change also happens there when this callback runs on another thread.
        avatar.activity.runOnUiThread(new AvatarPlaceholderTask(this));
        avatar.setImageResource(R.drawable.widget_dface);
    }
}
