/*
 * Shows the fragment's no-car image while its car adapter is empty and hides it once the adapter
 * holds any row, rechecked on every data change.
 */
package com.fennetra.jqb.gasrecord;

import android.database.DataSetObserver;
import android.view.View;

class CarAdapterObserver extends DataSetObserver {
    final CarGasRecordFragment fragment;

    CarAdapterObserver(CarGasRecordFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onChanged() {
      super.onChanged();

      if (fragment.adapter.getCount() > 0) {
        fragment.noCarImg.setVisibility(View.GONE);
      } else {
        fragment.noCarImg.setVisibility(View.VISIBLE);
      }
    }

  }
