/*
 * Forwards debounced clicks on bound views to the car fragment's onClick, which acts on the
 * add-car button and ignores other ids.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {
    final CarGasRecordFragment$$ViewBinder binder;

    final CarGasRecordFragment fragment;

    FragmentClickListener(CarGasRecordFragment$$ViewBinder binder, CarGasRecordFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }

  }
