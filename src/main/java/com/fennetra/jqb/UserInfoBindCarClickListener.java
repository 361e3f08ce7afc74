/*
 * Butter Knife binding for the bind-car control on UserInfoActivity: debounced clicks are
 * forwarded to the activity's common onClick, which receives the view that was tapped.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoBindCarClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;

    final UserInfoActivity activity;

    UserInfoBindCarClickListener(UserInfoActivity$$ViewBinder binder,UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
