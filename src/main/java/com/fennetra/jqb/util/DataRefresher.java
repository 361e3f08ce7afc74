/*
 * Observable that republishes updates from a RefreshTask over a DiskCache. The task's
 * notifications reach ForwardingObserver, which marks this object changed and forwards the same
 * data to this object's observers. refresh asks the task to fetch and then calls cleanup on the
 * cache.
 */
package com.fennetra.jqb.util;

import java.util.Observable;

/**
 * 数据自动刷新器
 */
@SuppressWarnings("deprecation")
public class DataRefresher extends Observable {

    private RefreshTask task;
    private DiskCache source;
    private ForwardingObserver observer = new ForwardingObserver(this);

    public DataRefresher(DiskCache source) {
        this.source = source;
        this.task = new RefreshTask(this.source);
        this.task.addObserver(observer);
    }

    public DataRefresher(String name) {
        this(new FileDiskCache("jiaqibao", name));
    }

    public void refresh() {
        this.task.fetch();
        this.source.cleanup();
    }

    // 让同包的 ForwardingObserver 可以标记数据已变化
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }
}
