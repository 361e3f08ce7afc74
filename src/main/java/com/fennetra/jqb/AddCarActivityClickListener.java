/*
 * Forwards clicks on a view bound in AddCarActivity to its onClick, which tells views apart by the
 * View passed in. ButterKnife's debouncing base class drops clicks that arrive before it
 * re-enables itself.
 */
package com.fennetra.jqb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCarActivityClickListener extends DebouncingOnClickListener {
    final AddCarActivity$$ViewBinder binder;
    final AddCarActivity activity;

    AddCarActivityClickListener(AddCarActivity$$ViewBinder binder, AddCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
