/*
 * Key listener that never consumes a key: onKey returns false for every event, so the list view's
 * own key handling still runs.
 */
package com.fennetra.jqb;

import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;

class PreferenceKeyListener implements View.OnKeyListener {

    final PreferenceFragment fragment;

    PreferenceKeyListener(PreferenceFragment preferenceFragment) {
        this.fragment = preferenceFragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (this.fragment.listView.getSelectedItem() instanceof Preference) {
            this.fragment.listView.getSelectedView();
        }
        return false;
    }
}
