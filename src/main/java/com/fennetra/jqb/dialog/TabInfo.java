/*
 * Holds one tab's tag, fragment class and arguments, from which the pager adapter instantiates
 * that tab's page fragment.
 */
package com.fennetra.jqb.dialog;

import android.os.Bundle;

/**
 * Describes one tab of TabPagerAdapter.
 */

final class TabInfo {
    private final String tag;
    final Class<?> fragmentClass;
    final Bundle args;

    TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

}
