/*
 * Holds a tab's tag, the fragment class to instantiate for its page, and the arguments given to
 * that fragment.
 */
package com.fennetra.jqb.pay;

import android.os.Bundle;

final class TabInfo {
    private final String tag;
    final Class<?> fragmentClass;
    final Bundle arguments;

    TabInfo(String tag, Class<?> clss, Bundle args) {
        this.tag = tag;
        this.fragmentClass = clss;
        this.arguments = args;
    }
}
