package com.fennetra.jqb.util;

import java.util.Observable;

/**
 * Refresh step of DataRefresher: tells its observers that the cached data was refreshed.
 */
@SuppressWarnings("deprecation")
class RefreshTask extends Observable {

    private final DiskCache source;

    RefreshTask(DiskCache source) {
        this.source = source;
    }

    void fetch() {
        setChanged();
        notifyObservers(source);
    }
}
