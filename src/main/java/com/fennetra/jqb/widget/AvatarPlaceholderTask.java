/*
 * Runnable that AvatarLoadCallback posts to the UI thread; it reaches the avatar through that
 * callback and sets the default face drawable on it.
 */
package com.fennetra.jqb.widget;

import com.fennetra.jqb.R;

/**
 * Shows a placeholder
 */
class AvatarPlaceholderTask implements Runnable {

    final AvatarLoadCallback callback;

    AvatarPlaceholderTask(AvatarLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.avatar.setImageResource(R.drawable.widget_dface);
    }
}
