/*
 * Handles the JSON response for a list fragment's network load. On success it may record a fresh
 * cache timestamp and then renders the rows. On failure it falls back to the fragment's cached
 * list.
 */
package com.fennetra.jqb.base;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.util.StringUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class ListLoadCallback extends JsonResponseHandler {
    final BaseListFragment listFragment;

    ListLoadCallback(BaseListFragment listFragment, Class cls) {
        super(cls);
        this.listFragment = listFragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response, Object payload) {
        // The payload is the value built by JsonResponseHandler.parseResponse, and it is cast here
        // to an ArrayList of rows.
        ArrayList rows = (ArrayList) payload;
        // The cache timestamp is stamped only when a refresh was requested (refreshPending set to
        // 1, as RetryClickListener does) and the fragment reports its cache as stale.
        if (listFragment.refreshPending == 1 && listFragment.isCacheStale()) {
            JqbApplication.markCached(listFragment.getCacheKey(), StringUtil.timestamp());
        }
        // Skipped once the fragment is detached, so no views are touched after it leaves its
        // activity.
        if (listFragment.isAdded()) {
            // When retryFlag is 1 (set by RetryClickListener), the content view is shown again
            // before the rows are drawn, replacing the loading layout.
            if (BaseFragment.retryFlag == 1) {
                listFragment.showContent();
            }
            listFragment.renderList(rows);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String response, Object errorResponse) {
        if (listFragment.isAdded()) {
            listFragment.loadCachedList(listFragment.getCacheKey());
        }
    }
}
