/*
 * Starts a reload on a pull-to-refresh unless a refresh is already running.
 */
package com.fennetra.jqb.gasrecord;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fennetra.jqb.base.BaseActivity;

class GasRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GasRecordActivity activity;

    GasRecordRefreshListener(GasRecordActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onRefresh() {
      // 1 means a refresh is already running
      if (BaseActivity.refreshState != 1) {
        // showRefreshing sets the state to 1 and disables the layout before loading, so repeated
        // pulls are dropped.
        activity.showRefreshing();
        activity.loadData();
      }
    }

  }
