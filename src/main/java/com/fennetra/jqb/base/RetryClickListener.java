package com.fennetra.jqb.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final BaseListFragment listFragment;

    RetryClickListener(BaseListFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        listFragment.refreshPending = 1;
        BaseFragment.retryFlag = 1;
        listFragment.mErrorLayout.setErrorType(2);
        listFragment.loadData(true);
    }
}
