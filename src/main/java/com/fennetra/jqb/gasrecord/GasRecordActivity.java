/*
 * Shows one car's gas records, taking the car id from the "cngcarid" intent extra. loadData shows
 * the loading layout and requests the records through JqbApi with loader as the handler; pulling
 * to refresh and tapping the empty layout both call loadData again. The record click handler reads
 * the static gasRecords list, and each return from another activity rebuilds the adapter from that
 * list. showRefreshing and hideRefreshing drive the shared refreshState value, which keeps one
 * refresh running at a time.
 */
package com.fennetra.jqb.gasrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.GasRecord;
import com.fennetra.jqb.widget.EmptyLayout;

import java.util.ArrayList;

public class GasRecordActivity extends BaseActivity {
    @Bind(R.id.gasrecord) ListView gasrecord_listview;
    @Bind(R.id.error_layout) EmptyLayout errorView;
    GasRecordItemAdapter adapter = null;
    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so the click listener reads it through the class; row positions match its indexes
     * only while it holds the same records, in the same order, as the adapter.
     */
    public static ArrayList<GasRecord> gasRecords;
    private final JsonResponseHandler loader = new GasRecordListCallback(this, GasRecord.class);
    /**
     * Empty until loadData reads "cngcarid" from the intent extras.
     */
    String carId="";
    /**
     * Request code passed when opening the commentary screen from a record.
     */
    public static int requestCode = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gas_record;
    }
    @Override
    public void initView() {
        adapter = new GasRecordItemAdapter();
        gasrecord_listview.setAdapter(adapter);
        gasrecord_listview.setOnItemClickListener(new GasRecordItemClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new GasRecordRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.bigred);
        errorView.setOnLayoutClickListener(new GasRecordRetryListener(this));
    }
    @Override
    public void onClick(View view) {
        
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView uses them.
        ButterKnife.bind(this);
    }
    @Override
    protected boolean hasBackButton() {
        return true;
    }
    
    /**
     * Example: a non-empty list hides the layout, while a null or empty list shows the no-data
     * message instead.
     */
    final void updateEmptyView() {
        if (errorView != null) {
            if (gasRecords != null && !gasRecords.isEmpty()) {
                errorView.setVisibility(View.GONE);
            }else{
                errorView.setNoDataContent(getResources().getString(R.string.error_view_no_data));
                errorView.setErrorType(EmptyLayout.NODATA);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }
    public void showLoading() {
            errorView.setErrorType(EmptyLayout.NETWORK_LOADING);
            errorView.setVisibility(View.VISIBLE);
    }
    
    /**
     * 显示加载提示动画和禁用刷新功能.
     */
    final void showRefreshing() {
        // State 1 makes GasRecordRefreshListener ignore further pulls until hideRefreshing sets 3.
        refreshState = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setEnabled(false);
        }
    }
    
    final void hideRefreshing() {
        refreshState = 3;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }
    @Override
    public void loadData() {
        showLoading();
        Bundle b = this.getIntent().getExtras();
        // Without extras, carId keeps its previous value.
        if (b!=null) {
            this.carId = b.getString("cngcarid");
        }
        JqbApi.getGasRecords(JqbApplication.getInstance().getCurrentUserId(),
                "ddd",carId, "1", loader);
    }
        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever its codes, so a return from the commentary screen shows
        // the current contents of gasRecords.
        adapter.clear();
        adapter.addData(gasRecords);
    }
}
