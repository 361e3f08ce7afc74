/*
 * Callback for a list whose data load either succeeded or failed.
 */
package com.fennetra.jqb.base;

public interface ListLoadListener {
    public void onDataReady();
    public void onDataError();
}
