/*
 * Click listener bound to one AvatarView; its onClick checks the avatar's url field with
 * TextUtils.isEmpty, which treats null and "" the same.
 */
package com.fennetra.jqb.widget;

import android.text.TextUtils;
import android.view.View;

/**
 * Handles avatar click
 */
class AvatarClickListener implements View.OnClickListener {

    final AvatarView avatar;

    AvatarClickListener(AvatarView avatar) {
        this.avatar = avatar;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(avatar.url)) {
        }
    }
}
