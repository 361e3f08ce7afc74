package com.fennetra.jqb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennetra.jqb.R;
import com.fennetra.jqb.cache.FileCache;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.Entity;
import com.fennetra.jqb.model.ListEntity;
import com.fennetra.jqb.widget.EmptyLayout;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged list screen. Page 1 is requested when the view is first made; scrolling to the end asks for
 * the next page until a page adds no new row. Each page received is saved in the file cache under
 * getCacheKey() (ListLoadTask/CacheSaveTask); when a request fails the cached list is shown
 * instead (CacheLoadTask), and with no cache the error view offers a retry (RetryClickListener).
 */
public abstract class BaseListFragment<T extends Entity> extends BaseFragment
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    static final int STATE_NONE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NOMORE = 2;

    /** 1 while page 1 is being reloaded: the rows received replace the list. */
    int refreshPending;
    int state = STATE_NONE;

    EmptyLayout mErrorLayout;
    protected ListView mListView;
    protected ItemAdapter<T> adapter;

    /** The page requested last, from 1. */
    protected int currentPage = 1;

    protected JsonResponseHandler responseHandler = new ListLoadCallback(this, entityClass());

    /** The T of the subclass's BaseListFragment<T>, which the response rows are parsed into. */
    private Class entityClass() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != BaseListFragment.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class) arg;
            }
        }
        return Entity.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.base_listview);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.base_error_layout);
        mErrorLayout.setOnLayoutClickListener(new RetryClickListener(this));
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        if (adapter == null) {
            adapter = createAdapter();
        }
        mListView.setAdapter(adapter);
        if (adapter.getCount() == 0) {
            refreshPending = 1;
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData(true);
        } else {
            mErrorLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /** Reloads the list from page 1; the rows received replace the shown ones. */
    public void refresh() {
        if (state == STATE_LOADING) {
            return;
        }
        refreshPending = 1;
        if (adapter == null || adapter.getCount() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        loadData(true);
    }

    /** Requests page 1 when refresh is true, else the current page. */
    protected void loadData(boolean refresh) {
        if (refresh) {
            setPage(1);
        }
        state = STATE_LOADING;
        requestData();
    }

    private void setPage(int page) {
        currentPage = page;
    }

    void loadNextPage() {
        setPage(currentPage + 1);
        loadData(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the last row is on screen: ask for the next page
        if (state == STATE_NONE && adapter != null && adapter.getCount() > 0
                && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadNextPage();
        }
    }

    /** The cache file is missing or older than FileCache allows. */
    boolean isCacheStale() {
        return getActivity() == null || !FileCache.exists(getActivity(), getCacheKey())
                || FileCache.isExpired(getActivity(), getCacheKey());
    }

    /** Shows the list cached under key, or the error view when there is none. */
    void loadCachedList(String key) {
        new CacheLoadTask(this, getActivity()).execute(new String[]{key});
    }

    /**
     * Shows the rows of one page through ListLoadTask, which also saves them in the cache. After
     * page 1 the task gets the whole list shown plus the new rows, so the cache keeps every page.
     */
    void renderList(ArrayList rows) {
        List list = rows;
        if (refreshPending != 1 && adapter != null) {
            list = new ArrayList(adapter.items);
            if (rows != null) {
                list.addAll(rows);
            }
        }
        new ListLoadTask(this, list).execute(new Void[0]);
    }

    void showContent() {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    /** Adds the rows not yet shown; a reload of page 1 replaces the list first. */
    void setListData(List data) {
        if (adapter == null || mErrorLayout == null) {
            return;
        }
        if (refreshPending == 1) {
            adapter.items.clear();
        }
        List<T> rows = new ArrayList<T>();
        if (data != null) {
            for (Object row : data) {
                if (!containsItem(adapter.items, (Entity) row) && !containsItem(rows, (Entity) row)) {
                    rows.add((T) row);
                }
            }
        }
        if (rows.isEmpty()) {
            state = STATE_NOMORE;
        } else if (state == STATE_NOMORE) {
            state = STATE_NONE;
        }
        adapter.addData(rows);
        if (adapter.getCount() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
            onNoData();
        } else {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    /** No list to show: the error view with its retry, unless rows are already shown. */
    void showError(String message) {
        if (adapter != null && adapter.getCount() > 0) {
            state = STATE_NOMORE;
        } else if (mErrorLayout != null) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    void stopLoading() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        refreshPending = 0;
        retryFlag = 0;
    }

    // hooks

    protected abstract ItemAdapter<T> createAdapter();

    protected abstract String getCacheKey();

    /** Sends the request for currentPage with responseHandler. */
    protected void requestData() {
    }

    /** The cached object as a ListEntity. */
    protected ListEntity parseEntity(Serializable serializable) {
        return (ListEntity) serializable;
    }

    /** Wraps one page of rows for the cache. */
    protected ListEntity toListEntity(List<T> items) {
        return null;
    }

    /** Whether the list already holds a row equal to entity. */
    protected boolean containsItem(List<? extends Entity> list, Entity entity) {
        return list.contains(entity);
    }

    /** Called when a load leaves the list empty. */
    protected void onNoData() {
    }
}
