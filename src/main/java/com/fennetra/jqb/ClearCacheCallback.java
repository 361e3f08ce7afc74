/*
 * On confirmation, asks the settings fragment to clear the cache for its activity, then shows "0K"
 * as the cache size.
 */
package com.fennetra.jqb;

import com.fennetra.jqb.widget.OnConfirmListener;

/**
 * 清理回调
 */
class ClearCacheCallback implements OnConfirmListener {
    final SettingsFragment fragment;

    ClearCacheCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(int which) {
        fragment.clearCache(fragment.getActivity());
        fragment.ccTv.setText("0K");
    }
}
