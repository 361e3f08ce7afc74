/*
 * Relays each update from the RefreshTask to DataRefresher. It marks the owner changed first
 * because notifyObservers does nothing unless the changed flag is set.
 */
package com.fennetra.jqb.util;

import java.util.Observable;
import java.util.Observer;

/**
 * 转发通知
 *
 */
class ForwardingObserver implements Observer {

    final DataRefresher owner;

    ForwardingObserver(DataRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable observable, Object data) {
        owner.setChanged();
        owner.notifyObservers(data);
    }
}
