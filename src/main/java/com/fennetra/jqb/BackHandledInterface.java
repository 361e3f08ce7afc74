/*
 * Implemented by the activities that host BaseBackFragment, which reports itself through this
 * interface when it starts.
 */
package com.fennetra.jqb;

public interface BackHandledInterface {
    public abstract void setSelectedFragment(BaseBackFragment selectedFragment);
}
