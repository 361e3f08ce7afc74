/*
 * Converts a fetched list into the fragment's entity on a background thread and saves it to the
 * cache with a separate CacheSaveTask. On the main thread it then shows the converted list, or
 * falls back to the cached list if the conversion failed.
 */
package com.fennetra.jqb.base;

import android.os.AsyncTask;

import com.fennetra.jqb.model.ListEntity;

import java.util.List;

class ListLoadTask extends AsyncTask {
    private boolean loadFailed;
    final BaseListFragment fragment;
    private List list;

    public ListLoadTask(BaseListFragment listFragment, List list) {
        fragment = listFragment;
        this.list = list;
    }

    /**
     * Any exception from the conversion or from starting the save sets loadFailed. In that case
     * the original list is kept but never shown. The method always returns null.
     */
    protected String loadAndSave(Void... voids) {
        try {
            ListEntity entity = fragment.toListEntity(list);
            new CacheSaveTask(fragment, fragment.getActivity(), entity, fragment.getCacheKey()).execute(new Void[0]);
            // The list is replaced by the entity's own list, so the displayed rows are those
            // produced by the conversion.
            list = entity.getList();
        } catch (Exception e) {
            e.printStackTrace();
            loadFailed = true;
        }
        return null;
    }

    protected void finishLoad(String result) {
        super.onPostExecute(result);
        // On failure, stopLoading is not called here. The fragment's cache-loading path takes
        // over.
        if (loadFailed) {
            fragment.loadCachedList(fragment.getCacheKey());
        } else {
            fragment.setListData(list);
            fragment.stopLoading();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadAndSave((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishLoad((String) result);
    }
}
