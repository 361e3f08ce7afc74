/*
 * Shows the current user's payment records as a paged list. PayRecordActivity places a
 * PayRecordFragment in its container and reads a refresh flag from its intent into a static field.
 * The fragment supplies its base list class with hooks. These cover how to request a page, how to
 * parse and wrap results, how to spot duplicates by id, and which cache key to use. Tapping a
 * record opens MessageDetailActivity with that record.
 */
package com.fennetra.jqb.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.base.BaseListFragment;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.Entity;
import com.fennetra.jqb.model.ListEntity;
import com.fennetra.jqb.model.PayRecord;
import com.fennetra.jqb.model.PayRecordList;

import java.io.Serializable;
import java.util.List;

public class PayRecordActivity extends BaseActivity {
    PayRecordFragment recordFragment;
    /**
     * The flag is static, so the nested fragment can read it without a reference to the activity.
     * It keeps its value until the next loadData overwrites it.
     */
    static boolean isRefresh = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        recordFragment = new PayRecordFragment();
        // Replace, rather than add, leaves one PayRecordFragment in the container, whatever was
        // there before.
        transaction.replace(R.id.container,recordFragment);
        transaction.commit();
    }

    @Override
    public void loadData() {
        // If the intent lacks the extra, the flag resets to false instead of keeping an earlier
        // true.
        isRefresh = getIntent().getBooleanExtra("isRefresh", false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class PayRecordFragment extends BaseListFragment<PayRecord> {
        @Override
        protected ListEntity parseEntity(Serializable serializable) {
            // A Serializable that is not a PayRecordList throws ClassCastException here.
            return (PayRecordList) serializable;
        }

        protected PayRecordList buildPayRecordList(List<PayRecord> items){
            // toListEntity uses this to wrap a plain item list as the list entity type.
            PayRecordList payRecords = new PayRecordList();
            payRecords.setPayRecordList(items);
            return payRecords;
        }

        /**
         * Records count as equal when their ids match by equals. For example, if the ids are "a"
         * and "b", an entity with id "b" matches at i = 1 and returns true. A null entity, or an
         * empty list, returns false.
         */
        @Override
        protected boolean containsItem(List<? extends Entity> items, Entity entity) {
            int count = items.size();
            if( entity != null ){
                for(int i=0; i<count; i++) {
                    if(((PayRecord)entity).getId().equals(((PayRecord)items.get(i)).getId())) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        protected ItemAdapter<PayRecord> createAdapter() {
            return new PayRecordAdapter();
        }

        @Override
        protected ListEntity toListEntity(List<PayRecord> items) {
            return buildPayRecordList(items);
        }

        @Override
        protected String getCacheKey() {
            // This constant key is used for every page and every user.
            return "pmeslist_";
        }

        @Override
        protected void requestData() {
            // The request is for the current user and the page number held in currentPage, sent as
            // a string, with an empty second argument. The result goes to the base class's
            // responseHandler.
            JqbApi.getPayRecords(JqbApplication.getInstance().getCurrentUserId(),"",String.valueOf(currentPage),responseHandler);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onNoData() {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getDataItem may give null, for example for a footer position, and then nothing opens.
            PayRecord record = adapter.getDataItem(position);
            if (record != null) {
                Intent intent = new Intent(parent.getContext(), MessageDetailActivity.class);
                // The whole PayRecord is passed, so all its fields reach the detail screen, unlike
                // the message-list listeners, which copy only four.
                intent.putExtra("payRecord", record);
                startActivity(intent);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // reload when the activity was opened with the refresh flag
            if (PayRecordActivity.isRefresh) {
                // Because the flag is static and only loadData changes it, every resume reloads
                // while it is true.
                refresh();
            }

        }
    }
}
