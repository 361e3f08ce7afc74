/*
 * Reloads gas records when the empty or error layout is tapped; loadData shows the loading state
 * first.
 */
package com.fennetra.jqb.gasrecord;

import android.view.View;

class GasRecordRetryListener implements View.OnClickListener {
    final GasRecordActivity activity;

    GasRecordRetryListener(GasRecordActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
     activity.loadData();
    }

  }
