/*
 * Fixed description of one pager tab: its tag, the fragment class to instantiate, and the
 * arguments passed to that fragment.
 */
package com.fennetra.jqb.account;

import android.os.Bundle;

final class TabInfo {
    private final String name;
    final Class<?> clazz;
    final Bundle args;

    TabInfo(String name, Class<?> clss, Bundle args){
        this.name=name;
        this.clazz=clss;
        this.args=args;
    }
}
