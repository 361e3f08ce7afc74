/*
 * Retries the car load when the empty or error layout is tapped, by calling the fragment's
 * loadCars again.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final CarGasRecordFragment fragment;

    EmptyViewClickListener(CarGasRecordFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.loadCars();
    }

  }
