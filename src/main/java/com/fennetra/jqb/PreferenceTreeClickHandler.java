/*
 * Single-method callback for a click on a preference inside a preference screen.
 */
package com.fennetra.jqb;

import android.preference.Preference;
import android.preference.PreferenceScreen;

interface PreferenceTreeClickHandler {

    boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference);
}
