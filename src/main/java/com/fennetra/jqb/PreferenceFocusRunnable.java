/*
 * Tells the fragment's list view that the list view itself is now an available focusable view, so
 * focus may move onto it.
 */
package com.fennetra.jqb;

class PreferenceFocusRunnable implements Runnable {

    final PreferenceFragment fragment;

    PreferenceFocusRunnable(PreferenceFragment preferenceFragment) {
        this.fragment = preferenceFragment;
    }

    public void run() {
        this.fragment.listView.focusableViewAvailable(this.fragment.listView);
    }
}
