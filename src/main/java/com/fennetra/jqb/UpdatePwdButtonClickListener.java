/*
 * Butter Knife binding for a button on UpdatePwdActivity: clicks pass the debounce filter, then go
 * to the activity's shared onClick together with the view that was pressed.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePwdButtonClickListener extends DebouncingOnClickListener {

    final UpdatePwdActivity$$ViewBinder binder;

    final UpdatePwdActivity activity;

    UpdatePwdButtonClickListener(UpdatePwdActivity$$ViewBinder binder,UpdatePwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
