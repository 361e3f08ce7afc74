/*
 * Loads a list fragment's cached data off the main thread and delivers it back on the main thread.
 * doInBackground reads the serialized entry for the first key and has the fragment parse it.
 * onPostExecute then fills the list or shows an error, and ends the fragment's loading state
 * either way.
 */
package com.fennetra.jqb.base;

import android.content.Context;
import android.os.AsyncTask;

import com.fennetra.jqb.cache.FileCache;
import com.fennetra.jqb.model.ListEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;

class CacheLoadTask extends AsyncTask {
    final BaseListFragment fragment;
    private final WeakReference<Context> contextRef;

    CacheLoadTask(BaseListFragment listFragment, Context context) {
        fragment = listFragment;
        contextRef = new WeakReference<>(context);
    }

    /**
     * Only keys[0] is read, so an empty key array throws ArrayIndexOutOfBoundsException. A missing
     * cache entry returns null without calling the parser.
     */
    protected ListEntity loadCachedList(String... keys) {
        Serializable cacheData = FileCache.load(contextRef.get(), keys[0]);
        return cacheData == null ? null : fragment.parseEntity(cacheData);
    }

    protected void handleResult(ListEntity entity) {
        super.onPostExecute(entity);
        if (entity != null) {
            fragment.setListData(entity.getList());
        } else {
            fragment.showError(null);
        }
        // Runs on both branches, so loading stops whether or not cached data was found.
        fragment.stopLoading();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCachedList((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((ListEntity) result);
    }
}
