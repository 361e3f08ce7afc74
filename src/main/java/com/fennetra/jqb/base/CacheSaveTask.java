/*
 * Writes one serializable value to the file cache under a key, on a background thread. The data,
 * key and a weak reference to the context are fixed at construction, so execute needs no
 * arguments.
 */
package com.fennetra.jqb.base;

import android.content.Context;
import android.os.AsyncTask;

import com.fennetra.jqb.cache.FileCache;

import java.io.Serializable;
import java.lang.ref.WeakReference;

class CacheSaveTask extends AsyncTask {
    final BaseListFragment fragment;
    private final WeakReference<Context> contextRef;
    private final Serializable data;
    private final String cacheKey;

    CacheSaveTask(BaseListFragment listFragment, Context context, Serializable serializable, String key) {
        fragment = listFragment;
        contextRef = new WeakReference<>(context);
        data = serializable;
        cacheKey = key;
    }

    /**
     * The arguments are ignored, and the method always returns null because nothing is delivered
     * back to the caller.
     */
    protected Void saveCache(Void... voids) {
        FileCache.save(contextRef.get(), this.data, this.cacheKey);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveCache((Void[]) params);
    }
}
