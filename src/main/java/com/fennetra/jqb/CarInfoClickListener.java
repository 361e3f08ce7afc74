/*
 * Butter Knife click binding for CarInfoActivity: DebouncingOnClickListener drops rapid repeat
 * clicks and passes the rest to the activity's onClick with the tapped view.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoClickListener extends DebouncingOnClickListener {

    final CarInfoActivity$$ViewBinder binder;

    final CarInfoActivity activity;

    CarInfoClickListener(CarInfoActivity$$ViewBinder binder,CarInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
