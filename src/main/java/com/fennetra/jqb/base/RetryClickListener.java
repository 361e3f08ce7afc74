/*
 * Retry button handler on a list fragment's error layout. It sets both refresh flags and switches
 * the layout to its loading state, then reloads, so ListLoadCallback can restore the content view
 * when the reload succeeds.
 */
package com.fennetra.jqb.base;

import android.view.View;

import com.fennetra.jqb.widget.EmptyLayout;

class RetryClickListener implements View.OnClickListener {
    final BaseListFragment listFragment;

    RetryClickListener(BaseListFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        listFragment.refreshPending = 1;
        BaseFragment.retryFlag = 1;
        listFragment.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        listFragment.loadData(true);
    }
}
